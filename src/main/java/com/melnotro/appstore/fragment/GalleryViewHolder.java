/*
 * Holds the image view of one gallery row, stored as the view's tag for reuse.
 */
package com.melnotro.appstore.fragment;

import com.melnotro.appstore.diyview.MyImageView;

class GalleryViewHolder
		{
			MyImageView imageView;
		}
