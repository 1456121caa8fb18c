package com.sollavan.mcd33183.activity.simpleheight;

import android.view.View;

class HCollection$1 implements View.OnClickListener {
    final HCollection activity;

    HCollection$1(HCollection collection) {
        this.activity = collection;
    }

    @Override
    public void onClick(View view) {
        // The title bar's back button returns to the previous page.
        this.activity.pageBack();
    }
}
