/*
 * Drives PrincipalActivity with Robolectric through the Tela helpers, which pick spinner items,
 * type the price, tap buttons and idle the main looper. The tests check the save counter, the
 * toasts and the reset of the fields. They check when Comparar and Salvar are enabled, and the
 * Configuracao array that Comparar sends. A last test covers leaving by pressing back twice. Each
 * test opens its own screen, so the counter always starts at zero.
 */
package br.quarevio.b5.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import br.quarevio.b5.R;
import br.quarevio.b5.classes.Configuracao;

@RunWith(RobolectricTestRunner.class)
public class PrincipalActivityTest {

	/** Saving counts the beer and clears the fields; a missing price saves nothing. */
	@Test
	public void savesBeersAndEnablesCompareAtTwo() {
		PrincipalActivity tela = Tela.abrirPrincipal();
		TextView contador = (TextView) tela.findViewById(R.principal.tvContador);
		Spinner nome = (Spinner) tela.findViewById(R.principal.spNome);
		Spinner ml = (Spinner) tela.findViewById(R.principal.spMl);

		// An empty price string is refused with a toast, and the counter stays at "0".
		Tela.salvar(tela, "Skol", "473 ml", "");
		assertEquals("Preço não preenchido", ShadowToast.getTextOfLatestToast());
		assertEquals("0", contador.getText().toString());

		Tela.salvar(tela, "Skol", "473 ml", "3.20");
		assertEquals("Salvo", ShadowToast.getTextOfLatestToast());
		assertEquals("1", contador.getText().toString());
		// After a save, both spinners go back to their first item and the price field is cleared.
		assertEquals(0, nome.getSelectedItemPosition());
		assertEquals(0, ml.getSelectedItemPosition());
		assertEquals("", ((EditText) tela.findViewById(R.principal.etValor)).getText().toString());
		assertFalse(tela.findViewById(R.principal.btComparar).isEnabled());

		Tela.salvar(tela, "Sol", "1 litro", "9");
		assertEquals("2", contador.getText().toString());
		assertTrue(tela.findViewById(R.principal.btComparar).isEnabled());
	}

	/** Comparar opens the result screen with each beer's price per litre. */
	@Test
	public void compareSendsPricePerLitre() {
		PrincipalActivity tela = Tela.abrirPrincipal();
		Tela.salvar(tela, "Antarctica", "269 ml", "2.69");
		Tela.salvar(tela, "Bohemia", "350 ml", "2.50");
		Tela.salvar(tela, "Sol", "1 litro", "9");

		Intent intent = Tela.comparar(tela);
		assertEquals(ResultadoActivity.class.getName(), intent.getComponent().getClassName());
		// The extra arrives as an array and is cast element by element, in the order the beers
		// were saved.
		Object[] cervejas = (Object[]) intent.getSerializableExtra("ListaCervejas");
		Configuracao antarctica = (Configuracao) cervejas[0], bohemia = (Configuracao) cervejas[1], sol = (Configuracao) cervejas[2];
		// The first beer takes the items shown when the screen opens
		assertEquals("Antarctica", antarctica.getNome());
		// 2.69 for 269 ml is 2.69 / 0.269 = 10.0 per litre.
		assertEquals(10, antarctica.getPrecoPorLitro(), 0.001);
		assertEquals("Bohemia", bohemia.getNome());
		// 2.50 / 0.350 = 7.142…, so the tolerance is 0.01.
		assertEquals(7.14, bohemia.getPrecoPorLitro(), 0.01);
		assertEquals("Sol", sol.getNome());
		assertEquals(9, sol.getPrecoPorLitro(), 0.001);
	}

	/** All 50 places filled: Salvar turns off, and Comparar sends all 50. */
	@Test
	public void fiftyBeersFillTheList() {
		PrincipalActivity tela = Tela.abrirPrincipal();
		// Fifty saves of 3.50 for 350 ml each give 3.50 / 0.35 = 10.0 per litre, checked on the
		// last index, 49.
		for (int i = 0; i < 50; i++) {
			Tela.salvar(tela, "Skol", "350 ml", "3.50");
		}
		assertEquals("50", ((TextView) tela.findViewById(R.principal.tvContador)).getText().toString());
		// At 50 saved beers Salvar is disabled.
		assertFalse(tela.findViewById(R.principal.btAcidionar).isEnabled());

		Object[] cervejas = (Object[]) Tela.comparar(tela).getSerializableExtra("ListaCervejas");
		assertEquals(10, ((Configuracao) cervejas[49]).getPrecoPorLitro(), 0.001);
	}

	/** Back twice in one visit leaves; a pause in between starts the count again. */
	@Test
	public void backTwiceLeaves() {
		ActivityController<PrincipalActivity> controle = Robolectric.buildActivity(PrincipalActivity.class).setup();
		PrincipalActivity tela = controle.get();

		voltar(tela);
		assertEquals("Pressione novamente para sair", ShadowToast.getTextOfLatestToast());
		assertFalse(tela.isFinishing());
		// Pausing and resuming between presses means the next press only shows the toast again, so
		// a third press is needed to finish.
		controle.pause().resume();
		voltar(tela);
		assertFalse(tela.isFinishing());
		voltar(tela);
		assertTrue(tela.isFinishing());
	}

	/**
	 * Sends a full back press, key down then key up, and idles the main looper so that posted work
	 * such as the toast or finish runs before the asserts.
	 */
	private static void voltar(PrincipalActivity tela) {
		tela.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tela.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
