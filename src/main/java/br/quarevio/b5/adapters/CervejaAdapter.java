/*
 * Fills each row of a list of saved beers from one Configuracao: the name followed by its size as
 * written, then the price per litre with two decimals. It uses the default locale, so 2.50 for 350
 * ml gives 7.142…, shown as "7.14" where the decimal mark is a point.
 */
package br.quarevio.b5.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import br.quarevio.b5.R;
import br.quarevio.b5.classes.Configuracao;

import java.util.List;

/**
 * Uma linha por cerveja: nome e tamanho em tvNome, preço por litro em tvPreco.
 */
public class CervejaAdapter extends ArrayAdapter<Configuracao> {

	public CervejaAdapter(Context context, List<Configuracao> cervejas) {
		super(context, R.layout.item_resultado, cervejas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as is and only a missing one is inflated; every call still
		// rewrites both texts, so no old values stay on a reused row.
		if(convertView == null){
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_resultado, parent, false);
		}
		Configuracao cerveja = getItem(position);
		
		((TextView)convertView.findViewById(R.item.tvNome)).setText(cerveja.getNome() + " " + cerveja.getTamanhoCompleto());
		((TextView)convertView.findViewById(R.item.tvPreco)).setText(String.format("%.2f", cerveja.getPrecoPorLitro()));
		return convertView;
	}
}
