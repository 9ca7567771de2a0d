// Stand-in for the sign-in service: the Play Games client. Sign-in always succeeds and belongs to the device's account, so every client
// shares it; each client keeps the scores and achievements submitted through it.
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoogleApiClient {
	static boolean signedIn;
	/** Submitted scores by leaderboard id, in order. */
	public final Map<String, List<Long>> scores = new HashMap<String, List<Long>>();
	public final Set<String> achievements = new HashSet<String>();

	public void connect(){
		signedIn = true;
	}

	public boolean isConnected(){
		return signedIn;
	}

	public void disconnect(){
		signedIn = false;
	}

	public void submitScore(String leaderboardId, long score){
		if(!scores.containsKey(leaderboardId))
			scores.put(leaderboardId, new ArrayList<Long>());
		scores.get(leaderboardId).add(score);
	}

	public void unlockAchievement(String achievementId){
		achievements.add(achievementId);
	}
}
