package com.torbelor.tismartcab.client;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): starts the app as Android does and prints the screen it reaches; writes a PNG of
 * it (target/screen.png) where Robolectric's native graphics exist. Not one of the tests: run by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart
{
	@Test
	public void start() throws Exception
	{
		Phone phone = Phone.launch();
		long[] since = {System.currentTimeMillis()};
		Activity[] last = {phone.front};
		phone.runUntil(() -> {
			if (phone.front != last[0])
			{
				last[0] = phone.front;
				since[0] = System.currentTimeMillis();
			}
			return System.currentTimeMillis() - since[0] > 3000;
		}, 60000);
		System.out.println("SCREEN: " + Phone.describe(phone.front));
		if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")))
		{
			View root = phone.front.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			try (OutputStream out = new FileOutputStream("target/screen.png"))
			{
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("SCREEN PNG: target/screen.png");
		}
	}
}
