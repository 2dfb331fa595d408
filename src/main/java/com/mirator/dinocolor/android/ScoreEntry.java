/*
 * Holds one user's id, name and score, and orders entries by score alone, so sorting a list of
 * them ranks it by score.
 */
package com.mirator.dinocolor.android;

public class ScoreEntry implements Comparable<ScoreEntry> {

    private String userId;
    private String name;
    private int score;

    public ScoreEntry(String id, String name, int score) {
        this.setUserId(id);
        this.setName(name);
        this.setScore(score);
    }

    /**
     * Returns the plain difference, positive when this score is higher: 120 against 80 gives 40.
     */
    public int compareScore(ScoreEntry point) {
        return this.score - point.score;
    }

    public String getName() {
        return name;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getScore() {
        return score;
    }

    public void setName(String name) {
        this.name = name;
    }

	@Override
	public int compareTo(ScoreEntry other) {
		return compareScore(other);
	}

}
