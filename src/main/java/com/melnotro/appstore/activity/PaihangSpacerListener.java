package com.melnotro.appstore.activity;

import android.view.View;

class PaihangSpacerListener implements View.OnClickListener {
    final AppletPaihangActivity activity;

    PaihangSpacerListener(AppletPaihangActivity owner) {
        activity = owner;
    }

    public void onClick(View v) {

    }
}
