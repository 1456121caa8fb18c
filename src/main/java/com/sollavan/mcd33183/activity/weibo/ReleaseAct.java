/*
 * Shares text and an image to a microblog. The content extra fills an editable box, and the
 * imgpath extra names the image file shown below it. The send button posts the edited text with
 * that path through MicroblogService. On success a toast shows and the screen closes; on
 * IOException a failure toast shows and the screen stays open for another try.
 */
package com.sollavan.mcd33183.activity.weibo;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.siru.origs.R;

import java.io.IOException;

import weibo.MicroblogService;

/**
 * 分享到微博：显示要分享的文字（可修改）和图片，发布到微博
 */
public class ReleaseAct extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibo_release);
		final EditText content = (EditText) findViewById(R.id.weibo_release_content);
		final String imgPath = getIntent().getStringExtra("imgpath");
		content.setText(getIntent().getStringExtra("content"));
		((ImageView) findViewById(R.id.weibo_release_img)).setImageBitmap(BitmapFactory.decodeFile(imgPath));
		findViewById(R.id.weibo_release_send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					MicroblogService.post(content.getText().toString(), imgPath);
					Toast.makeText(ReleaseAct.this, R.string.dyndetail_release_ok, Toast.LENGTH_SHORT).show();
					finish();
				} catch (IOException e) {
					Toast.makeText(ReleaseAct.this, R.string.dyndetail_release_fail, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
}
