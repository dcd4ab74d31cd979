/*
 * Toggles one grid image's selection on tap and keeps the adapter's check state, uriMap, the OK
 * button and the count label in step.
 */
package com.melnotro.appstore.activity;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.melnotro.appstore.R;

class GridImageItemClickListener implements AdapterView.OnItemClickListener {
    final GridImage gridImage;

    GridImageItemClickListener(GridImage owner) {
        gridImage = owner;
    }

    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.select_btn);
        boolean checked = !checkBox.isChecked();
        checkBox.setChecked(checked);
        // Both maps are keyed by the row id, while the Uri itself comes from imageUris at the
        // tapped position.
        gridImage.gridAdapter.putChecked(Long.valueOf(id), Boolean.valueOf(checked));
        Uri uri = gridImage.imageUris.get(position);
        if (checked) {
            gridImage.uriMap.put(Long.valueOf(id), uri);
        } else {
            gridImage.uriMap.remove(Long.valueOf(id));
        }
        // The button animates only on a change: the first pick shows it, removing the last pick
        // hides it, and taps in between leave it alone.
        if (gridImage.okButton.getVisibility() == View.GONE && gridImage.uriMap.size() > 0) {
            gridImage.okButton.startAnimation(gridImage.showAnimation);
            gridImage.okButton.setVisibility(View.VISIBLE);
        } else if (gridImage.okButton.getVisibility() == View.VISIBLE && gridImage.uriMap.size() == 0) {
            gridImage.okButton.startAnimation(gridImage.hideAnimation);
            gridImage.okButton.setVisibility(View.GONE);
        }
        // Three picks give "已选择 3 张", and none gives an empty label.
        String numText = gridImage.uriMap.size() == 0 ? "" : "已选择 " + gridImage.uriMap.size() + " 张";
        gridImage.selectedNumText.setText(numText);
    }
}
