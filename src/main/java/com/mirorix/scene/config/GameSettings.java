/*
 * Holds the language index in an instance that is rebuilt whenever f_2.F() returns an Activity
 * other than owner; the stored index (default 0) is then read again. preferences() and save() go
 * through that Activity's settings file. showSettings keeps its dialog in a static field so
 * onMenuChange can dismiss it. prepareMenu passes the index to TextStrings before texts are shown.
 */
package com.mirorix.scene.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.mirorix.audio.ChannelConfig;
import com.mirorix.audio.TextStrings;

import org.loon.framework.android.game.b.f_2;

/**
 * 游戏设置: the language (0 simplified, 1 traditional, 2 English) and the exit prompt flag, kept in
 * the app's SharedPreferences and read again for each new Activity.
 */
public class GameSettings {

	private static final String PREFS = "settings";
	private static final String LANGUAGE = "language";
	private static final String[] LANGUAGES = { "简体中文", "繁體中文", "English" };

	private static GameSettings instance;
	private static Activity owner;
	private static AlertDialog dialog;

	public int language;

	public static GameSettings getInstance() {
		Activity activity = f_2.F();
		if (instance == null || owner != activity) {
			instance = new GameSettings();
			// owner must be set before preferences() below, because preferences() calls
			// getInstance() again; with owner already equal to activity, that inner call returns
			// at once instead of recursing.
			owner = activity;
			// With no Activity the language stays 0.
			if (activity != null) {
				instance.language = preferences().getInt(LANGUAGE, 0);
			}
		}
		return instance;
	}

	/** The running Activity's settings file. */
	private static SharedPreferences preferences() {
		getInstance();
		return owner.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static void save() {
		// apply() queues the write and does not wait for it.
		preferences().edit().putInt(LANGUAGE, instance.language).apply();
	}

	/** The channel's stored home-pop setting: "1" leaves out the exit prompt. */
	public static boolean isExitSkipped() {
		// Only the exact text "1" counts; a missing key reads null, and the exit prompt is shown.
		return ChannelConfig.isFlagSet(preferences().getString(ChannelConfig.getHomePopKey(), null));
	}

	/** Lets the player pick the language; the choice is saved. */
	public static void showSettings() {
		// The current index is shown as already checked.
		dialog = new AlertDialog.Builder(f_2.F()).setSingleChoiceItems(LANGUAGES, getInstance().language,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						TextStrings.setLanguageIndex(which);
						save();
						d.dismiss();
					}
				}).show();
	}

	/** The settings dialog belongs to the board that opened it. */
	public static void onMenuChange() {
		// Clearing the reference lets a later showSettings start fresh; with no dialog this does
		// nothing.
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	/** Before a board that shows texts: TextStrings takes the chosen language. */
	public static void prepareMenu() {
		TextStrings.setLanguageIndex(getInstance().language);
	}

	/** Back on the menu, play rests: the settings are written. */
	public static void pause() {
		save();
	}
}
