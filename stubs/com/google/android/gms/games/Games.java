/* Stand-in for Google Play services (games): leaderboards kept in memory; the game's leaderboard server is not rebuilt. */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;

public final class Games {
	public static final Object API = new Object();

	public static final class Leaderboards {
		public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
		public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";

		private static final HashMap<String, Long> BEST_SCORES = new HashMap<String, Long>();

		/** Keeps the player's best score on the leaderboard. */
		public static void submitScore(final GoogleApiClient pApiClient, final String pLeaderboardId, final long pScore) {
			if (pScore > getBestScore(pLeaderboardId)) {
				BEST_SCORES.put(pLeaderboardId, pScore);
			}
		}

		public static long getBestScore(final String pLeaderboardId) {
			final Long best = BEST_SCORES.get(pLeaderboardId);
			return best == null ? Long.MIN_VALUE : best;
		}

		public static Intent getLeaderboardIntent(final GoogleApiClient pApiClient, final String pLeaderboardId) {
			return new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, pLeaderboardId);
		}
	}
}
