/*
 * Shows a list of beer configurations received from the launching intent and puts the three with
 * the lowest price per litre into three image slots. onCreate copies the received array into a
 * list and gives a separate copy to the list adapter. ordenarCervejas then picks the cheapest,
 * second and third cheapest in turn and hands each to a colocarImagem method, which sets the
 * picture, builds an information URL and a price-search URL, and installs a click listener.
 * Tapping an image records its slot in the three flags and opens a dialog whose buttons read those
 * flags to choose which URL to open.
 */
package br.quarevio.b5.activities;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import br.quarevio.b5.R;
import br.quarevio.b5.adapters.CervejaAdapter;
import br.quarevio.b5.classes.Configuracao;

import java.util.ArrayList;
import java.util.List;

public class ResultadoActivity extends ListActivity {

	private ListView lvCervejas;
	/**
	 * Image slots for the cheapest, second and third cheapest beer, filled only by the
	 * colocarImagem methods.
	 */
	private ImageView ivPrimeiro, ivSegundo, ivTerceiro;
	
	/**
	 * Replaced in onCreate by the string array resource; position i must match the drawable that
	 * the colocarImagem methods set for index i.
	 */
	private String nomeCervejas[] = new String[14];
	
	/**
	 * Wikipedia base URLs, one per slot; each gets its article suffix appended once by the
	 * matching colocarImagem method.
	 */
	private String urlMais1 = "http://pt.wikipedia.org/wiki/";
	private String urlMais2 = "http://pt.wikipedia.org/wiki/";
	private String urlMais3 = "http://pt.wikipedia.org/wiki/";
	
	/**
	 * Price-search base URLs, one per slot, each completed with the beer name by its colocarImagem
	 * method.
	 */
	private String urlPrecos1 = "http://www.buscape.com.br/cerveja--";
	private String urlPrecos2 = "http://www.buscape.com.br/cerveja--";
	private String urlPrecos3 = "http://www.buscape.com.br/cerveja--";
	
	/**
	 * Which slot was tapped last; each image listener sets its own flag true and the other two
	 * false before the dialog opens.
	 */
	private boolean primeiro = false;
	private boolean segundo = false;
	private boolean terceiro = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resultado);
		
		Intent intent = getIntent();
		
		// The extra must be an array whose elements are Configuracao objects, or the casts here
		// and in the loop below fail.
		Object[] arrayCervejas = (Object[])intent.getSerializableExtra("ListaCervejas");
		
		lvCervejas = (ListView)findViewById(android.R.id.list);
		ivPrimeiro = (ImageView)findViewById(R.resultado.ivPrimeiro);
		ivSegundo = (ImageView)findViewById(R.resultado.ivSegundo);
		ivTerceiro = (ImageView)findViewById(R.resultado.ivTerceiro);
		
		List<Configuracao> listaCervejas = new ArrayList<Configuracao>();
		int i = 0;
		// Copying stops at the first null, so a padded array such as [a, b, null, c] yields only
		// [a, b].
		while((i < arrayCervejas.length) && (arrayCervejas[i] != null)){
			listaCervejas.add((Configuracao)arrayCervejas[i++]);
		}
				
		// The adapter gets its own copy because ordenarCervejas removes up to two entries from
		// listaCervejas; sharing the list would drop the cheapest beers from the visible list.
		List<Configuracao> listaNova = new ArrayList<Configuracao>();
		for(i=0;i<listaCervejas.size();i++){
			listaNova.add(listaCervejas.get(i));
		}
		
		setListAdapter(new CervejaAdapter(this, listaNova));
		
		// Must be loaded before ordenarCervejas runs, because the colocarImagem methods compare
		// names against it.
		nomeCervejas = getResources().getStringArray(R.array.nomesCerveja);
		
		// Mostra as três cervejas de menor preço por litro
		try {
			// Any exception from ranking is swallowed. With two beers, the third pass calls get(0)
			// on an empty list and throws, so the third image keeps its layout picture and gets no
			// listener. With none, no slot is filled.
			ordenarCervejas(listaCervejas);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Three passes of a linear minimum search, each removing its winner so the next pass finds the
	 * next cheapest; the strict < keeps the earliest index on ties. Example with prices [5.0, 3.2,
	 * 4.1, 3.2]: the first pass picks index 1 and leaves [5.0, 4.1, 3.2]. The second picks index 2
	 * (3.2) and leaves [5.0, 4.1]. The third picks index 1 (4.1).
	 */
	private void ordenarCervejas(List<Configuracao> listaCervejas) throws Exception{
		int posicao1 = 0, posicao2 = 0, posicao3 = 0;
		
		for(int i=0;i<listaCervejas.size();i++){
			if(listaCervejas.get(i).getPrecoPorLitro() < listaCervejas.get(posicao1).getPrecoPorLitro()){
				posicao1 = i;
			}
		}
		colocarImagem1(listaCervejas.get(posicao1));
		// Removal must follow the display call, since it shifts indices and the next pass must not
		// see this beer again.
		listaCervejas.remove(posicao1);
		
		for(int i=0;i<listaCervejas.size();i++){
			if(listaCervejas.get(i).getPrecoPorLitro() < listaCervejas.get(posicao2).getPrecoPorLitro()){
				posicao2 = i;
			}
		}
		colocarImagem2(listaCervejas.get(posicao2));
		listaCervejas.remove(posicao2);
		
		for(int i=0;i<listaCervejas.size();i++){
			if(listaCervejas.get(i).getPrecoPorLitro() < listaCervejas.get(posicao3).getPrecoPorLitro()){
				posicao3 = i;
			}
		}
		colocarImagem3(listaCervejas.get(posicao3));
	}
	
	/**
	 * Matches the name exactly against the resource entries; a name matching none leaves the image
	 * unchanged, but the URLs and listener are still set.
	 */
	private void colocarImagem1(Configuracao cerveja){
		if(cerveja.getNome().equals(nomeCervejas[0])){
			ivPrimeiro.setImageResource(R.drawable.antartica);
		} else if(cerveja.getNome().equals(nomeCervejas[1])) {
			ivPrimeiro.setImageResource(R.drawable.antarticasub);
		} else if(cerveja.getNome().equals(nomeCervejas[2])) {
			ivPrimeiro.setImageResource(R.drawable.bavaria);
		} else if(cerveja.getNome().equals(nomeCervejas[3])) {
			ivPrimeiro.setImageResource(R.drawable.bohemia);
		} else if(cerveja.getNome().equals(nomeCervejas[4])) {
			ivPrimeiro.setImageResource(R.drawable.brahama);
		} else if(cerveja.getNome().equals(nomeCervejas[5])) {
			ivPrimeiro.setImageResource(R.drawable.bud);
		} else if(cerveja.getNome().equals(nomeCervejas[6])) {
			ivPrimeiro.setImageResource(R.drawable.crystal);
		} else if(cerveja.getNome().equals(nomeCervejas[7])) {
			ivPrimeiro.setImageResource(R.drawable.devassa);
		} else if(cerveja.getNome().equals(nomeCervejas[8])) {
			ivPrimeiro.setImageResource(R.drawable.heineken);
		} else if(cerveja.getNome().equals(nomeCervejas[9])) {
			ivPrimeiro.setImageResource(R.drawable.itaipava);
		} else if(cerveja.getNome().equals(nomeCervejas[10])) {
			ivPrimeiro.setImageResource(R.drawable.kaiser);
		} else if(cerveja.getNome().equals(nomeCervejas[11])) {
			ivPrimeiro.setImageResource(R.drawable.skol);
		} else if(cerveja.getNome().equals(nomeCervejas[12])) {
			ivPrimeiro.setImageResource(R.drawable.sol);
		} else if(cerveja.getNome().equals(nomeCervejas[13])) {
			ivPrimeiro.setImageResource(R.drawable.stella);
		}
		
		// Entries 0 and 1 share the company article, entry 12 uses a disambiguated title, and any
		// other name is appended as it is.
		if(cerveja.getNome().equals(nomeCervejas[0]) || cerveja.getNome().equals(nomeCervejas[1])) {
			urlMais1 += "Companhia_Antarctica_Paulista";
		} else if(cerveja.getNome().equals(nomeCervejas[12])){
			urlMais1 += "Sol_(cerveja)";
		} else {
			urlMais1 += cerveja.getNome();
		}
		
		urlPrecos1 += cerveja.getNome();
		
		// The listener only sets the flags; the URLs are read when a dialog button is pressed.
		ivPrimeiro.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				primeiro = true;
				segundo = false;
				terceiro = false;
				
				mostrarOpcoes();
			}
		});
	}
	
	/**
	 * Same steps as colocarImagem1 for the second slot, writing urlMais2 and urlPrecos2 and
	 * selecting segundo on click.
	 */
	private void colocarImagem2(Configuracao cerveja){
		if(cerveja.getNome().equals(nomeCervejas[0])){
			ivSegundo.setImageResource(R.drawable.antartica);
		} else if(cerveja.getNome().equals(nomeCervejas[1])) {
			ivSegundo.setImageResource(R.drawable.antarticasub);
		} else if(cerveja.getNome().equals(nomeCervejas[2])) {
			ivSegundo.setImageResource(R.drawable.bavaria);
		} else if(cerveja.getNome().equals(nomeCervejas[3])) {
			ivSegundo.setImageResource(R.drawable.bohemia);
		} else if(cerveja.getNome().equals(nomeCervejas[4])) {
			ivSegundo.setImageResource(R.drawable.brahama);
		} else if(cerveja.getNome().equals(nomeCervejas[5])) {
			ivSegundo.setImageResource(R.drawable.bud);
		} else if(cerveja.getNome().equals(nomeCervejas[6])) {
			ivSegundo.setImageResource(R.drawable.crystal);
		} else if(cerveja.getNome().equals(nomeCervejas[7])) {
			ivSegundo.setImageResource(R.drawable.devassa);
		} else if(cerveja.getNome().equals(nomeCervejas[8])) {
			ivSegundo.setImageResource(R.drawable.heineken);
		} else if(cerveja.getNome().equals(nomeCervejas[9])) {
			ivSegundo.setImageResource(R.drawable.itaipava);
		} else if(cerveja.getNome().equals(nomeCervejas[10])) {
			ivSegundo.setImageResource(R.drawable.kaiser);
		} else if(cerveja.getNome().equals(nomeCervejas[11])) {
			ivSegundo.setImageResource(R.drawable.skol);
		} else if(cerveja.getNome().equals(nomeCervejas[12])) {
			ivSegundo.setImageResource(R.drawable.sol);
		} else if(cerveja.getNome().equals(nomeCervejas[13])) {
			ivSegundo.setImageResource(R.drawable.stella);
		}
		
		if(cerveja.getNome().equals(nomeCervejas[0]) || cerveja.getNome().equals(nomeCervejas[1])) {
			urlMais2 += "Companhia_Antarctica_Paulista";
		} else if(cerveja.getNome().equals(nomeCervejas[12])){
			urlMais2 += "Sol_(cerveja)";
		} else {
			urlMais2 += cerveja.getNome();
		}
		
		urlPrecos2 += cerveja.getNome();
		
		ivSegundo.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				primeiro = false;
				segundo = true;
				terceiro = false;
				
				mostrarOpcoes();
			}
		});
	}
	
	/**
	 * Same steps for the third slot, writing urlMais3 and urlPrecos3 and selecting terceiro on
	 * click.
	 */
	private void colocarImagem3(Configuracao cerveja){
		if(cerveja.getNome().equals(nomeCervejas[0])){
			ivTerceiro.setImageResource(R.drawable.antartica);
		} else if(cerveja.getNome().equals(nomeCervejas[1])) {
			ivTerceiro.setImageResource(R.drawable.antarticasub);
		} else if(cerveja.getNome().equals(nomeCervejas[2])) {
			ivTerceiro.setImageResource(R.drawable.bavaria);
		} else if(cerveja.getNome().equals(nomeCervejas[3])) {
			ivTerceiro.setImageResource(R.drawable.bohemia);
		} else if(cerveja.getNome().equals(nomeCervejas[4])) {
			ivTerceiro.setImageResource(R.drawable.brahama);
		} else if(cerveja.getNome().equals(nomeCervejas[5])) {
			ivTerceiro.setImageResource(R.drawable.bud);
		} else if(cerveja.getNome().equals(nomeCervejas[6])) {
			ivTerceiro.setImageResource(R.drawable.crystal);
		} else if(cerveja.getNome().equals(nomeCervejas[7])) {
			ivTerceiro.setImageResource(R.drawable.devassa);
		} else if(cerveja.getNome().equals(nomeCervejas[8])) {
			ivTerceiro.setImageResource(R.drawable.heineken);
		} else if(cerveja.getNome().equals(nomeCervejas[9])) {
			ivTerceiro.setImageResource(R.drawable.itaipava);
		} else if(cerveja.getNome().equals(nomeCervejas[10])) {
			ivTerceiro.setImageResource(R.drawable.kaiser);
		} else if(cerveja.getNome().equals(nomeCervejas[11])) {
			ivTerceiro.setImageResource(R.drawable.skol);
		} else if(cerveja.getNome().equals(nomeCervejas[12])) {
			ivTerceiro.setImageResource(R.drawable.sol);
		} else if(cerveja.getNome().equals(nomeCervejas[13])) {
			ivTerceiro.setImageResource(R.drawable.stella);
		}
		
		if(cerveja.getNome().equals(nomeCervejas[0]) || cerveja.getNome().equals(nomeCervejas[1])) {
			urlMais3 += "Companhia_Antarctica_Paulista";
		} else if(cerveja.getNome().equals(nomeCervejas[12])){
			urlMais3 += "Sol_(cerveja)";
		} else {
			urlMais3 += cerveja.getNome();
		}
		
		urlPrecos3 += cerveja.getNome();
		
		ivTerceiro.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				primeiro = false;
				segundo = false;
				terceiro = true;
				
				mostrarOpcoes();
			}
		});
	}
	
	/**
	 * Clique na imagem
	 */
	private void mostrarOpcoes(){
		// Built anew on each tap; the positive button searches prices and the negative one opens
		// the information page, both for the slot recorded in the flags.
		AlertDialog.Builder mensagem = new AlertDialog.Builder(this);
		mensagem.setTitle("Mais informações");
		mensagem.setMessage("Deseja pesquisar preços na internet ou saber mais sobre a cerveja selecionada?");
		mensagem.setPositiveButton("Preços", precoClickListener);
		mensagem.setNegativeButton("Mais inf.", maisClickListener);
		mensagem.show();
	}
	
	/**
	 * Starts from urlMais1 and replaces it only when segundo or terceiro is set, so the first slot
	 * is served without reading primeiro.
	 */
	private DialogInterface.OnClickListener maisClickListener = new DialogInterface.OnClickListener(){
		public void onClick(DialogInterface dialog, int which){
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlMais1));
			if(segundo){
				i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlMais2));
			} else if(terceiro){
				i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlMais3));
			}
			startActivity(i);
		}
	};
	
	/**
	 * Same slot choice as maisClickListener, but over the price-search URLs.
	 */
	private DialogInterface.OnClickListener precoClickListener = new DialogInterface.OnClickListener(){
		public void onClick(DialogInterface dialog, int which){
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlPrecos1));
			if(segundo){
				i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlPrecos2));
			} else if(terceiro){
				i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlPrecos3));
			}
			startActivity(i);
		}
	};
}
