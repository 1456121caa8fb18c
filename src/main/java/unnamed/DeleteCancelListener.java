package unnamed;

import android.content.DialogInterface;

import com.sollavan.mcd33183.activity.simplepage.SimplePageVideo;

public class DeleteCancelListener implements DialogInterface.OnClickListener {
	public DeleteCancelListener(SimplePageVideo video) { }

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
