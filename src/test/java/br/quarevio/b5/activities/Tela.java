package br.quarevio.b5.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.Robolectric;

import br.quarevio.b5.R;

/** Works the screens as a user does: opens them as the app does, picks, types and taps. */
class Tela {

	/** PrincipalActivity as the splash opens it. */
	static PrincipalActivity abrirPrincipal() {
		return Robolectric.buildActivity(PrincipalActivity.class).setup().get();
	}

	static void escolher(Activity tela, int spinnerId, String texto) {
		Spinner spinner = (Spinner) tela.findViewById(spinnerId);
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString().equals(texto)) {
				spinner.setSelection(i);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("not in the spinner: " + texto);
	}

	static void salvar(PrincipalActivity tela, String nome, String ml, String preco) {
		escolher(tela, R.principal.spNome, nome);
		escolher(tela, R.principal.spMl, ml);
		((EditText) tela.findViewById(R.principal.etValor)).setText(preco);
		tela.findViewById(R.principal.btAcidionar).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps Comparar and returns the intent that it starts. */
	static Intent comparar(PrincipalActivity tela) {
		tela.findViewById(R.principal.btComparar).performClick();
		return shadowOf(tela).getNextStartedActivity();
	}

	/** Saves the beers (name, size, price, ...) and opens the result screen from Comparar's intent. */
	static ResultadoActivity resultado(String... cervejas) {
		PrincipalActivity principal = abrirPrincipal();
		for (int i = 0; i < cervejas.length; i += 3) {
			salvar(principal, cervejas[i], cervejas[i + 1], cervejas[i + 2]);
		}
		return Robolectric.buildActivity(ResultadoActivity.class, comparar(principal)).setup().get();
	}
}
