package unnamed;

import android.content.DialogInterface;

import com.sollavan.mcd33183.activity.simplepage.SimplePageVideo;

public class DeleteDoneListener implements DialogInterface.OnClickListener {
	public DeleteDoneListener(SimplePageVideo video) { }

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
