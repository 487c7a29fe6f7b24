package br.quarevio.b5.classes;

import java.io.Serializable;

/**
 * Uma cerveja salva: nome, preço, tamanho em ml, o tamanho como escrito na lista e o preço por
 * litro calculado na comparação.
 */
public class Configuracao implements Serializable {

	private static final long serialVersionUID = 1L;

	private String nome, tamanhoCompleto;
	private double preco, tamanho, precoPorLitro;

	public Configuracao(String nome, double preco, double tamanho, String tamanhoCompleto, double precoPorLitro) {
		this.nome = nome;
		this.preco = preco;
		this.tamanho = tamanho;
		this.tamanhoCompleto = tamanhoCompleto;
		this.precoPorLitro = precoPorLitro;
	}

	public String getNome() {
		return nome;
	}

	public double getPreco() {
		return preco;
	}

	public double getTamanho() {
		return tamanho;
	}

	public String getTamanhoCompleto() {
		return tamanhoCompleto;
	}

	public double getPrecoPorLitro() {
		return precoPorLitro;
	}

	public void setPrecoPorLitro(double precoPorLitro) {
		this.precoPorLitro = precoPorLitro;
	}
}
