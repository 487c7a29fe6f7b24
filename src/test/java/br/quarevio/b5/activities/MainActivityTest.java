package br.quarevio.b5.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import br.quarevio.b5.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** From the launcher, the splash plays um to dez, opens PrincipalActivity and closes. */
	@Test
	public void splashPlaysThenOpensPrincipal() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> inicio = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		// The first screen of a run loads the framework, long enough for frames to pass unseen
		Tela.abrirPrincipal();
		Activity splash = Robolectric.buildActivity(inicio, launcher).setup().get();
		ImageView ivCapa = (ImageView) splash.findViewById(R.main.ivCapa);

		List<Integer> quadros = new ArrayList<Integer>();
		long fim = System.currentTimeMillis() + 10000;
		while (!splash.isFinishing() && System.currentTimeMillis() < fim) {
			Thread.sleep(20);
			// One posted task at a time, so that no frame is skipped unseen
			while (!shadowOf(Looper.getMainLooper()).isIdle()) {
				shadowOf(Looper.getMainLooper()).runOneTask();
				if (ivCapa.getDrawable() != null) {
					int quadro = shadowOf(ivCapa.getDrawable()).getCreatedFromResId();
					if (quadros.isEmpty() || quadros.get(quadros.size() - 1) != quadro) {
						quadros.add(quadro);
					}
				}
			}
		}

		assertTrue(splash.isFinishing());
		assertEquals(PrincipalActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		List<Integer> ordem = Arrays.asList(R.drawable.um, R.drawable.dois, R.drawable.tres, R.drawable.quatro,
				R.drawable.cinco, R.drawable.seis, R.drawable.sete, R.drawable.oito, R.drawable.nove, R.drawable.dez);
		// um to dez in order, three times over (a frame or two may pass during the launch)
		assertTrue(quadros.size() > 25);
		for (int i = 1; i < quadros.size(); i++) {
			assertEquals(ordem.get((ordem.indexOf(quadros.get(i - 1)) + 1) % 10), quadros.get(i));
		}
		assertEquals(R.drawable.dez, (int) quadros.get(quadros.size() - 1));
	}

	/** Leaving the splash with back before it ends stops its timer: no screen opens afterwards. */
	@Test
	public void backOnSplashOpensNothingLater() throws Exception {
		ActivityController<MainActivity> controle = Robolectric.buildActivity(MainActivity.class).setup();
		controle.get().onBackPressed();
		controle.pause().stop().destroy();

		Thread.sleep(4500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(controle.get()).getNextStartedActivity());
	}
}
