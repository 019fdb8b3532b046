/*
 * Robolectric tests that drive the app as a phone would. open resolves an intent through the
 * package manager to an activity class and builds it through its full lifecycle. splashAnswered
 * launches the package's launch activity and checks that its first started intent is a
 * text-to-speech data check, then answers it with a chosen result code. Robolectric does not run
 * the engine's init callback itself, so the tests fire it by hand through ShadowTextToSpeech. They
 * then inspect started intents, toasts, spoken text and the chosen language. ShadowTextToSpeech's
 * last instance and available languages are static, so later calls in a test see earlier ones.
 */
package com.dk970;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.speech.tts.TextToSpeech;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import sampleuser.pronunciation.PronunciationmadeeasyActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * Used both as the action the splash must start and as the intent that must resolve to the
	 * main activity.
	 */
	static final String MAIN_ACTION = "sampleuser.pronunciation.PronunciationmadeeasyActivity";

	Context context = RuntimeEnvironment.getApplication();

	/** Starts the activity that the given intent resolves to, as the phone would. */
	@SuppressWarnings("unchecked")
	<T extends Activity> T open(Intent intent) throws Exception {
		// resolveActivity returns null when no manifest intent filter matches, so a missing filter
		// fails the test with a NullPointerException here.
		String name = context.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		Class<T> type = (Class<T>) Class.forName(name);
		// setup runs create, start, postCreate, resume and visible, so listeners registered in
		// onCreate are already in place.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Launches SPLASH from the launcher and answers its voice-data check. */
	SPLASH splashAnswered(int checkResult) throws Exception {
		SPLASH splash = open(context.getPackageManager().getLaunchIntentForPackage("com.dk970"));
		// getNextStartedActivity removes the intent from the shadow's queue, so later calls see
		// only activities started after the check.
		Intent check = shadowOf(splash).getNextStartedActivity();
		assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
		// The check's outcome arrives as the resultCode of onActivityResult, with no data intent.
		shadowOf(splash).receiveResult(check, checkResult, null);
		return splash;
	}

	@Test
	public void launchChecksVoiceDataSpeaksWelcomeAndOpensMainAfterFiveSeconds() throws Exception {
		SPLASH splash = splashAnswered(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
		shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener()
				.onInit(TextToSpeech.SUCCESS);
		long start = System.currentTimeMillis();
		Intent next = null;
		// Polls every 100 ms for up to 15 s. start is taken only after onInit, so the 4000 ms
		// lower bound below leaves slack against the expected five-second delay.
		while (next == null && System.currentTimeMillis() - start < 15000) {
			Thread.sleep(100);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertNotNull(next);
		assertTrue(System.currentTimeMillis() - start >= 4000);
		assertEquals(MAIN_ACTION, next.getAction());
		assertTrue(splash.isFinishing());
		Thread.sleep(200);
		assertEquals("Welcome to my application: made by Alex Carter",
				shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
	}

	@Test
	public void failedVoiceDataCheckStartsInstall() throws Exception {
		SPLASH splash = splashAnswered(TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL);
		assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA,
				shadowOf(splash).getNextStartedActivity().getAction());
		// A failed check must create no TextToSpeech at all, so the last instance stays null.
		assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	@Test
	public void engineErrorShowsToast() throws Exception {
		splashAnswered(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
		shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener()
				.onInit(TextToSpeech.ERROR);
		assertEquals("Sorry! Text To Speech failed...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void usEnglishIsPickedOnlyWhereTheEngineHasIt() throws Exception {
		splashAnswered(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
		TextToSpeech none = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(none).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		// No language is registered as available yet, so the splash must leave the language unset
		// rather than force US English.
		assertNull(shadowOf(none).getCurrentLanguage());

		// Registers US English as available, so the engine from the second launch reports it and
		// the splash should select it.
		ShadowTextToSpeech.addLanguageAvailability(Locale.US);
		splashAnswered(TextToSpeech.Engine.CHECK_VOICE_DATA_PASS);
		TextToSpeech us = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(us).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		assertEquals(Locale.US, shadowOf(us).getCurrentLanguage());
	}

	@Test
	public void mainActionOpensMainWhoseAboutUsOpensContentWhoseBackReturnsToMain() throws Exception {
		Activity main = open(new Intent(MAIN_ACTION));
		assertTrue(main instanceof PronunciationmadeeasyActivity);
		main.findViewById(R.id.AboutUs).performClick();
		Activity content = open(shadowOf(main).getNextStartedActivity());
		assertTrue(content instanceof CONTENT);
		content.findViewById(R.id.contentBack).performClick();
		// The back button's intent must resolve to a new main activity instance rather than merely
		// finishing the content screen.
		Activity back = open(shadowOf(content).getNextStartedActivity());
		assertTrue(back instanceof PronunciationmadeeasyActivity);
	}

	@Test
	public void packageDeclaresAndUsesC2dPermission() throws Exception {
		PackageInfo info = context.getPackageManager().getPackageInfo("com.dk970",
				PackageManager.GET_PERMISSIONS);
		boolean declared = false;
		// PackageInfo.permissions is null when the package declares none, which would fail the
		// test here with a NullPointerException.
		for (PermissionInfo permission : info.permissions)
			declared |= permission.name.equals(Manifest.permission.C2D_MESSAGE);
		assertTrue(declared);
		assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.C2D_MESSAGE));
	}
}
