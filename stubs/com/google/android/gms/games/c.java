// Stand-in for the sign-in service: Play Games' Games class (obfuscated c); its field h (Leaderboards) gives the all-leaderboards Intent.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class c {
	public static final Leaderboards h = new Leaderboards();

	public static class Leaderboards {
		public Intent a(GoogleApiClient client){
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		}
	}
}
