package com.sollavan.mcd33183.activity.simpleheight;

import android.view.View;

class HCollection$2 implements View.OnClickListener {
    final HCollection activity;

    HCollection$2(HCollection collection) {
        this.activity = collection;
    }

    @Override
    public void onClick(View view) {
        // The edit button toggles the delete buttons on every item in the current list.
        this.activity.showHidenDeleteBtn(HCollection.getItemVoList(this.activity));
    }
}
