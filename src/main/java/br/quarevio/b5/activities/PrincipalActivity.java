/*
 * Collects beers one at a time and sends them off for a price comparison. The spinner listeners
 * keep the picked name, size in millilitres and size label in fields. The add button packs the
 * typed price with those fields into a Configuracao and stores it in the next free slot. Compare
 * fills in each entry's price per litre and passes the array to ResultadoActivity. Back must be
 * pressed twice to leave.
 */
package br.quarevio.b5.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.quarevio.b5.R;
import br.quarevio.b5.classes.Configuracao;

public class PrincipalActivity extends Activity {
	
	private Button btAdiconar, btComparar;
	private Spinner spMl, spNomeCerveja;
	private EditText etValorCerveja;
	private TextView tvContador;
	
	/**
	 * These hold the latest spinner picks, and each saved beer copies whatever they hold at the
	 * moment it is saved.
	 */
	private String nomeCerveja, tamanhoCompleto;
	private double tamanhoDaCerveja, precoDaCerveja = 0;
	/**
	 * Fixed room for 50 saved beers, filled from index 0 in order; the first null slot, or the end
	 * of the array, ends the list read by the compare step.
	 */
	private Configuracao[] arrayCervejas = new Configuracao[50];
	/**
	 * contador is both the number of saved beers and the index of the next free slot;
	 * contadorUsadoNaHoraDeSair counts back presses since the last onResume.
	 */
	private int contador = 0, contadorUsadoNaHoraDeSair = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_principal);
		
		btAdiconar = (Button)findViewById(R.principal.btAcidionar);
		btComparar = (Button)findViewById(R.principal.btComparar);
		etValorCerveja = (EditText)findViewById(R.principal.etValor);
		spMl = (Spinner)findViewById(R.principal.spMl);
		spNomeCerveja = (Spinner)findViewById(R.principal.spNome);
		tvContador = (TextView)findViewById(R.principal.tvContador);
		
		btAdiconar.setOnClickListener(adicionarClickListener);
		btComparar.setOnClickListener(compararClickListener);
		spMl.setOnItemSelectedListener(mlItemSelectedListener);
		spNomeCerveja.setOnItemSelectedListener(nomeOnItemSelectedListener);
		
		
		preencherSpinners();
	}
	private void preencherSpinners(){
		ArrayAdapter<CharSequence> adapterMl = ArrayAdapter.createFromResource(this,
				R.array.mls, android.R.layout.simple_spinner_item);
		adapterMl
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spMl.setAdapter(adapterMl);	
		
		ArrayAdapter<CharSequence> adapterNomes = ArrayAdapter.createFromResource(this,
				R.array.nomesCerveja, android.R.layout.simple_spinner_item);
		adapterNomes
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spNomeCerveja.setAdapter(adapterNomes);	
	}
	/**
	 * Resetting the spinners to position 0 also resets the stored name and size through their
	 * listeners whenever the selection actually changes.
	 */
	private void limparCampos(){
		etValorCerveja.setText("");
		spMl.setSelection(0);
		spNomeCerveja.setSelection(0);
	}
	@Override
	public void onResume(){
		super.onResume();
		contadorUsadoNaHoraDeSair = 0;
	}
	
	@Override
	public void onBackPressed() {
		contadorUsadoNaHoraDeSair++;
		// The first press only warns, and the second press since the last resume closes the
		// screen; there is no time limit between the two.
		if (contadorUsadoNaHoraDeSair > 1) {
			finish();
		} else {
			Toast.makeText(this, "Pressione novamente para sair", Toast.LENGTH_SHORT).show();
		}		
	}
	
	
	AdapterView.OnItemSelectedListener mlItemSelectedListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id){
			String valorAux = parent.getItemAtPosition(position).toString();
			
			try {
				// The size is the number before the first space; "1 ..." means one litre
				tamanhoDaCerveja = Double.parseDouble(valorAux.substring(0, valorAux.indexOf(" ")));
				tamanhoCompleto = valorAux;
				
				// For example, a label "350 ml" gives 350, while a one-litre label gives 1 and
				// becomes 1000, so every size is kept in millilitres.
				if(tamanhoDaCerveja == 1){
					tamanhoDaCerveja = 1000;
				}
				
			} catch (Exception e) {
				// A label with no space or a non-numeric prefix throws above; the error is only
				// logged, so the previous size and label stay in use.
				e.printStackTrace();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};
	
	AdapterView.OnItemSelectedListener nomeOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			nomeCerveja = parent.getItemAtPosition(position).toString();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};
	
	View.OnClickListener adicionarClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			try {
				// Empty or non-numeric text fails to parse and counts as 0, so it is rejected
				// below just like a typed zero.
				precoDaCerveja = Double.parseDouble(etValorCerveja.getText().toString());
			} catch (Exception e) {
				precoDaCerveja = 0;
			}
			
			if(precoDaCerveja != 0){
				Configuracao conf = new Configuracao(nomeCerveja, precoDaCerveja, tamanhoDaCerveja, tamanhoCompleto, 0);
				Toast.makeText(PrincipalActivity.this, "Salvo", Toast.LENGTH_LONG).show();
				arrayCervejas[contador] = conf;
				contador++;
				tvContador.setText(String.valueOf(contador));
				// Once all 50 slots are filled, saving is turned off.
				btAdiconar.setEnabled(contador < arrayCervejas.length);
				// Comparing needs at least two entries, so the button is turned on at the second
				// save and stays on.
				if(contador > 1){
					btComparar.setEnabled(true);
					btComparar.setClickable(true);
				}
				limparCampos();
			}else{
				Toast.makeText(PrincipalActivity.this, "Preço não preenchido", Toast.LENGTH_LONG).show();
			}
		}
	};
	
	
	View.OnClickListener compararClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			double precoPorLitro;
			int contadorComparativo = 0;
			int posicaoMaisBarato =0;
			
			// Computes the price per litre of every saved beer
			while (contadorComparativo < arrayCervejas.length && arrayCervejas[contadorComparativo] != null) {
				// Sizes are in millilitres, so price * 1000 / size is the price of one litre; 3.50
				// for 350 ml gives 10.0, and 4.00 for 1000 ml gives 4.0.
				precoPorLitro = arrayCervejas[contadorComparativo].getPreco() * 1000/arrayCervejas[contadorComparativo].getTamanho();
				
				if(precoPorLitro < arrayCervejas[posicaoMaisBarato].getPreco()){
					posicaoMaisBarato = contadorComparativo;
				}
				// The result is written into the stored object, so each press of compare
				// recomputes and overwrites it.
				arrayCervejas[contadorComparativo].setPrecoPorLitro(precoPorLitro);
				
				contadorComparativo++;
			}
			
			Intent intent = new Intent();
			intent.setClass(PrincipalActivity.this, ResultadoActivity.class);
			// The whole 50-slot array goes into the extra, including the null slots after the last
			// saved beer.
			intent.putExtra("ListaCervejas", arrayCervejas);
			startActivity(intent);
			
		}
	};
}
