/*
 * Plays a splash animation, then opens the main form. A Timer fires every 130 ms on a background
 * thread, and each tick is posted to the UI thread through the shared Handler. There mudarImagem
 * shows the next of ten frames and advances cont. The frames cycle three times over ticks 1 to 30,
 * and tick 31 opens PrincipalActivity and closes this screen.
 */
package br.quarevio.b5.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import br.quarevio.b5.R;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {
	
	private ImageView ivCapa;
	/**
	 * Tick number, starting at 1 so the first tick shows the first frame; only mudarImagem reads
	 * and bumps it, always on the UI thread.
	 */
	private int cont = 1;
	private TimerTask task;
	/**
	 * One Timer per activity instance; once cancelled it cannot schedule again, so it serves a
	 * single run of the animation.
	 */
	private Timer timerAtual = new Timer();
	
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		ivCapa = (ImageView)findViewById(R.main.ivCapa);
		
		// The timer runs off the UI thread, so each frame change is posted back to it
		task = new TimerTask() {
			
			@Override
			public void run() {
				handler.post(new Runnable() {
					@Override
					public void run() {
						mudarImagem();
					}
				});
			}
		};
		
		// The first frame comes after 130 ms and then one every 130 ms, so the 31 ticks take
		// roughly 4 seconds.
		timerAtual.schedule(task, 130, 130);
	}
	/**
	 * The frame is picked by cont modulo 10, with remainder 0 showing the tenth frame; for
	 * example, cont 13 shows the third frame and cont 20 shows the tenth.
	 */
	private void mudarImagem(){
		if(cont < 10){
			if(cont == 1){
				ivCapa.setImageResource(R.drawable.um);
			}else if(cont == 2){
				ivCapa.setImageResource(R.drawable.dois);
			}else if(cont == 3){
				ivCapa.setImageResource(R.drawable.tres);
			}else if(cont == 4){
				ivCapa.setImageResource(R.drawable.quatro);
			}else if(cont == 5){
				ivCapa.setImageResource(R.drawable.cinco);
			}else if(cont == 6){
				ivCapa.setImageResource(R.drawable.seis);
			}else if(cont == 7){
				ivCapa.setImageResource(R.drawable.sete);
			}else if(cont == 8){
				ivCapa.setImageResource(R.drawable.oito);
			}else if(cont == 9){
				ivCapa.setImageResource(R.drawable.nove);
			}
		}else if(cont < 20){
			if(cont == 10){
				ivCapa.setImageResource(R.drawable.dez);
			}else if(cont == 11){
				ivCapa.setImageResource(R.drawable.um);
			}else if(cont == 12){
				ivCapa.setImageResource(R.drawable.dois);
			}else if(cont == 13){
				ivCapa.setImageResource(R.drawable.tres);
			}else if(cont == 14){
				ivCapa.setImageResource(R.drawable.quatro);
			}
			
			if(cont == 15){
				ivCapa.setImageResource(R.drawable.cinco);
			}else if(cont == 16){
				ivCapa.setImageResource(R.drawable.seis);
			}else if(cont == 17){
				ivCapa.setImageResource(R.drawable.sete);
			}else if(cont == 18){
				ivCapa.setImageResource(R.drawable.oito);
			}else if(cont == 19){
				ivCapa.setImageResource(R.drawable.nove);
			}
		}else{
			if(cont == 20){
				ivCapa.setImageResource(R.drawable.dez);
			}else if(cont == 21){
				ivCapa.setImageResource(R.drawable.um);
			}else if(cont == 22){
				ivCapa.setImageResource(R.drawable.dois);
			}else if(cont == 23){
				ivCapa.setImageResource(R.drawable.tres);
			}else if(cont == 24){
				ivCapa.setImageResource(R.drawable.quatro);
			}else if(cont == 25){
				ivCapa.setImageResource(R.drawable.cinco);
			}else if(cont == 26){
				ivCapa.setImageResource(R.drawable.seis);
			}else if(cont == 27){
				ivCapa.setImageResource(R.drawable.sete);
			}else if(cont == 28){
				ivCapa.setImageResource(R.drawable.oito);
			}else if(cont == 29){
				ivCapa.setImageResource(R.drawable.nove);
			}else if(cont == 30){
				ivCapa.setImageResource(R.drawable.dez);
			}else if(cont >= 31){
				// Reached from the 31st tick on; cancelling the timer here stops any further ticks
				// from being scheduled.
				startActivity(new Intent().setClass(this, PrincipalActivity.class));
				timerAtual.cancel();
				finish();
			}
		}
		// The increment comes after the branch, so the checks above see the tick number counted
		// from 1.
		cont++;
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving before the last tick stops the timer and drops its pending frames, so no screen
		// opens afterwards.
		timerAtual.cancel();
		handler.removeCallbacksAndMessages(null);
	}

	
}
