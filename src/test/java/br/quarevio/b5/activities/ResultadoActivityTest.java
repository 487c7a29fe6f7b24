/*
 * Opens ResultadoActivity with the exact Intent that Comparar produces, after saving the given
 * beers through PrincipalActivity. It then checks the list rows, the three podium images ranked by
 * price per litre, and the view intents started by the two buttons of each picture's dialog. The
 * helpers read a row's text, the resource id behind an image, and the address a dialog button
 * opens.
 */
package br.quarevio.b5.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import br.quarevio.b5.R;

@RunWith(RobolectricTestRunner.class)
public class ResultadoActivityTest {

	/** One row a saved beer, with its name, size and price per litre. */
	@Test
	public void listsEverySavedBeer() {
		ResultadoActivity tela = Tela.resultado("Bohemia", "350 ml", "2.50", "Sol", "1 litro", "9");
		ListView lista = tela.getListView();

		// getChildCount counts rows that are laid out; both rows of a two-beer list are laid out.
		assertEquals(2, lista.getChildCount());
		assertEquals("Bohemia 350 ml", texto(lista.getChildAt(0), R.item.tvNome));
		// 2.50 / 0.350 = 7.142… is formatted as "7.14", and Sol's 9 / 1 litre as "9.00".
		assertEquals("7.14", texto(lista.getChildAt(0), R.item.tvPreco));
		assertEquals("Sol 1 litro", texto(lista.getChildAt(1), R.item.tvNome));
		assertEquals("9.00", texto(lista.getChildAt(1), R.item.tvPreco));
	}

	/** The three cheapest per litre, in order; with two beers the third place stays empty. */
	@Test
	public void podiumShowsCheapestPerLitre() {
		// Per litre: Skol 3 / 0.35 = 8.57, Kaiser 5 / 1 = 5, Heineken 9 / 0.6 = 15 and Bavaria 3 /
		// 0.473 = 6.34. The podium is therefore Kaiser, Bavaria, Skol, and Heineken is left off.
		ResultadoActivity tela = Tela.resultado("Skol", "350 ml", "3", "Kaiser", "1 litro", "5",
				"Heineken", "600 ml", "9", "Bavaria", "473 ml", "3");
		assertEquals(R.drawable.kaiser, imagem(tela, R.resultado.ivPrimeiro));
		assertEquals(R.drawable.bavaria, imagem(tela, R.resultado.ivSegundo));
		assertEquals(R.drawable.skol, imagem(tela, R.resultado.ivTerceiro));

		tela = Tela.resultado("Skol", "350 ml", "3", "Kaiser", "1 litro", "5");
		assertEquals(R.drawable.kaiser, imagem(tela, R.resultado.ivPrimeiro));
		assertEquals(R.drawable.skol, imagem(tela, R.resultado.ivSegundo));
		assertNull(((ImageView) tela.findViewById(R.resultado.ivTerceiro)).getDrawable());
	}

	/** A podium picture offers its price search and its encyclopedia article. */
	@Test
	public void podiumPictureOpensPricesAndArticle() {
		// At 4, 5 and 6 per litre, the podium follows the input order.
		ResultadoActivity tela = Tela.resultado("Antarctica Sub Zero", "1 litro", "4", "Sol", "1 litro", "5",
				"Heineken", "1 litro", "6");

		assertEquals("http://www.buscape.com.br/cerveja--Sol", abrir(tela, R.resultado.ivSegundo, DialogInterface.BUTTON_POSITIVE));
		assertEquals("http://pt.wikipedia.org/wiki/Companhia_Antarctica_Paulista", abrir(tela, R.resultado.ivPrimeiro, DialogInterface.BUTTON_NEGATIVE));
		assertEquals("http://pt.wikipedia.org/wiki/Sol_(cerveja)", abrir(tela, R.resultado.ivSegundo, DialogInterface.BUTTON_NEGATIVE));
		assertEquals("http://pt.wikipedia.org/wiki/Heineken", abrir(tela, R.resultado.ivTerceiro, DialogInterface.BUTTON_NEGATIVE));
	}

	/**
	 * Taps the picture, takes the newest dialog and checks its title, then taps the given button.
	 * It idles the looper so the started activity is recorded, then returns the data of its
	 * ACTION_VIEW intent.
	 */
	private static String abrir(ResultadoActivity tela, int imagem, int botao) {
		tela.findViewById(imagem).performClick();
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Mais informações", shadowOf(dialogo).getTitle().toString());
		dialogo.getButton(botao).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent = shadowOf(tela).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	private static int imagem(ResultadoActivity tela, int id) {
		// The shadow gives the resource id the drawable was built from, so images are compared by
		// id rather than by pixels.
		return shadowOf(((ImageView) tela.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static String texto(View linha, int id) {
		return ((TextView) linha.findViewById(id)).getText().toString();
	}
}
