package com.dk970;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Locale;

public class SPLASH extends Activity implements TextToSpeech.OnInitListener {

	private int MY_DATA_CHECK_CODE = 0;

	private TextToSpeech myTTS;
	private InterstitialAd mInterstitialAd;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);

		Intent checkTTSIntent = new Intent();
		checkTTSIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
		// The answer arrives in onActivityResult; until the check passes, myTTS stays null.
		startActivityForResult(checkTTSIntent, MY_DATA_CHECK_CODE);

		// Keep the splash screen up for five seconds, then open the main screen
		Thread timer = new Thread() {

			public void run() {

				try {

					// Waits 5000 ms off the UI thread, so the splash layout stays responsive.
					sleep(5000);

				} catch (InterruptedException e) {

					e.printStackTrace();

				} finally {

					// In finally, so the main screen opens even if the sleep is interrupted,
					// unless the user has already left the splash (back).
					if (!isFinishing()) {
						finish();
						startActivity(new Intent("sampleuser.pronunciation.PronunciationmadeeasyActivity"));
						speakWords("Welcome to my application: made by Alex Carter");
					}

				}

			}

		};

		timer.start();
	}

	private void speakWords(String speech) {
		// myTTS is null until the voice-data check passes, so earlier calls speak nothing.
		if (myTTS != null) {
			myTTS.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == MY_DATA_CHECK_CODE) {
			if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {

				myTTS = new TextToSpeech(this, this);
			} else {

				Intent installTTSIntent = new Intent();
				installTTSIntent
						.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
				startActivity(installTTSIntent);
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (myTTS != null)
			myTTS.shutdown();
		super.onDestroy();
	}

	@Override
	public void onInit(int initStatus) {

		if (initStatus == TextToSpeech.SUCCESS) {
			// US English is set whenever the engine has it (any answer from LANG_AVAILABLE up);
			// otherwise the engine default stays.
			if (myTTS.isLanguageAvailable(Locale.US) >= TextToSpeech.LANG_AVAILABLE)
				myTTS.setLanguage(Locale.US);
		} else if (initStatus == TextToSpeech.ERROR) {
			Toast.makeText(this, "Sorry! Text To Speech failed...",
					Toast.LENGTH_LONG).show();
		}
	}

}
