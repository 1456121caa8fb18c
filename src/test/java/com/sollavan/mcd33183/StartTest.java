package com.sollavan.mcd33183;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * The start (README): Main as the launcher builds it, with the content server stand-in running; prints the texts
 * of the screen that comes up and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void start() throws Exception {
		Host.startServer();
		View root = Host.startMain(null).get().getWindow().getDecorView();
		String texts = Host.texts(root);
		System.out.println("==== screen texts ====\n" + texts + "======================");
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream("target/start.png");
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		assertTrue(texts.contains("首页"));
	}
}
