package evderix.coinslots;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import app.slots.game.SlotGameScreen;

/**
 * Music, sound and notifications, written to the preferences the game reads.
 */
public class SettingsActivity extends PreferenceActivity {
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName(SlotGameScreen.PREFS_NAME);
		addPreferencesFromResource(R.xml.settings);
	}
}
