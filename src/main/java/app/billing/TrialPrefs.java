/*
 * Keeps integer counters under twelve AnimTrail keys and ten WallpaperTrail keys in the "zedTrial"
 * preferences file, with one getter and one setter per key. Getters return 0 for a key never
 * written, and setters write through a single editor created in the constructor.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

public class TrialPrefs {

    /**
     * Opened once per instance; separate instances reach the same file through its name.
     */
    public final SharedPreferences prefs;
    /**
     * Shared by all setters; each put is followed at once by apply, so no change is left waiting
     * between calls.
     */
    public final SharedPreferences.Editor editor;

    public TrialPrefs(Context context) {
        prefs = context.getSharedPreferences("zedTrial", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Unset counters read as 0, so a new install starts every counter at 0.
     */
    public int getAnimTrail1() {
        return prefs.getInt("AnimTrail1", 0);
    }

    /**
     * Methods follow the string order of the key names, so AnimTrail10 to AnimTrail12 sit between
     * AnimTrail1 and AnimTrail2.
     */
    public int getAnimTrail10() {
        return prefs.getInt("AnimTrail10", 0);
    }

    public int getAnimTrail11() {
        return prefs.getInt("AnimTrail11", 0);
    }

    /**
     * Anim keys run from AnimTrail1 to AnimTrail12.
     */
    public int getAnimTrail12() {
        return prefs.getInt("AnimTrail12", 0);
    }

    public int getAnimTrail2() {
        return prefs.getInt("AnimTrail2", 0);
    }

    public int getAnimTrail3() {
        return prefs.getInt("AnimTrail3", 0);
    }

    public int getAnimTrail4() {
        return prefs.getInt("AnimTrail4", 0);
    }

    public int getAnimTrail5() {
        return prefs.getInt("AnimTrail5", 0);
    }

    public int getAnimTrail6() {
        return prefs.getInt("AnimTrail6", 0);
    }

    public int getAnimTrail7() {
        return prefs.getInt("AnimTrail7", 0);
    }

    public int getAnimTrail8() {
        return prefs.getInt("AnimTrail8", 0);
    }

    public int getAnimTrail9() {
        return prefs.getInt("AnimTrail9", 0);
    }

    /**
     * Wallpaper keys run from WallpaperTrail1 to WallpaperTrail10, in the same string order.
     */
    public int getWallpaperTrail1() {
        return prefs.getInt("WallpaperTrail1", 0);
    }

    public int getWallpaperTrail10() {
        return prefs.getInt("WallpaperTrail10", 0);
    }

    public int getWallpaperTrail2() {
        return prefs.getInt("WallpaperTrail2", 0);
    }

    public int getWallpaperTrail3() {
        return prefs.getInt("WallpaperTrail3", 0);
    }

    public int getWallpaperTrail4() {
        return prefs.getInt("WallpaperTrail4", 0);
    }

    public int getWallpaperTrail5() {
        return prefs.getInt("WallpaperTrail5", 0);
    }

    public int getWallpaperTrail6() {
        return prefs.getInt("WallpaperTrail6", 0);
    }

    public int getWallpaperTrail7() {
        return prefs.getInt("WallpaperTrail7", 0);
    }

    public int getWallpaperTrail8() {
        return prefs.getInt("WallpaperTrail8", 0);
    }

    public int getWallpaperTrail9() {
        return prefs.getInt("WallpaperTrail9", 0);
    }

    /**
     * apply updates the in-memory values right away, so the matching getter sees the new value
     * immediately while the disk write happens in the background.
     */
    public void setAnimTrail1(int value) {
        editor.putInt("AnimTrail1", value);
        editor.apply();
    }

    public void setAnimTrail10(int value) {
        // Each key name is typed out in both its getter and its setter; the two strings must
        // match, or reads and writes use different keys.
        editor.putInt("AnimTrail10", value);
        editor.apply();
    }

    public void setAnimTrail11(int value) {
        editor.putInt("AnimTrail11", value);
        editor.apply();
    }

    public void setAnimTrail12(int value) {
        editor.putInt("AnimTrail12", value);
        editor.apply();
    }

    public void setAnimTrail2(int value) {
        editor.putInt("AnimTrail2", value);
        editor.apply();
    }

    public void setAnimTrail3(int value) {
        editor.putInt("AnimTrail3", value);
        editor.apply();
    }

    public void setAnimTrail4(int value) {
        editor.putInt("AnimTrail4", value);
        editor.apply();
    }

    public void setAnimTrail5(int value) {
        editor.putInt("AnimTrail5", value);
        editor.apply();
    }

    public void setAnimTrail6(int value) {
        editor.putInt("AnimTrail6", value);
        editor.apply();
    }

    public void setAnimTrail7(int value) {
        editor.putInt("AnimTrail7", value);
        editor.apply();
    }

    public void setAnimTrail8(int value) {
        editor.putInt("AnimTrail8", value);
        editor.apply();
    }

    public void setAnimTrail9(int value) {
        editor.putInt("AnimTrail9", value);
        editor.apply();
    }

    /**
     * Wallpaper setters follow the same put-then-apply pattern on the shared editor.
     */
    public void setWallpaperTrail1(int value) {
        editor.putInt("WallpaperTrail1", value);
        editor.apply();
    }

    public void setWallpaperTrail10(int value) {
        editor.putInt("WallpaperTrail10", value);
        editor.apply();
    }

    public void setWallpaperTrail2(int value) {
        editor.putInt("WallpaperTrail2", value);
        editor.apply();
    }

    public void setWallpaperTrail3(int value) {
        editor.putInt("WallpaperTrail3", value);
        editor.apply();
    }

    public void setWallpaperTrail4(int value) {
        editor.putInt("WallpaperTrail4", value);
        editor.apply();
    }

    public void setWallpaperTrail5(int value) {
        editor.putInt("WallpaperTrail5", value);
        editor.apply();
    }

    public void setWallpaperTrail6(int value) {
        editor.putInt("WallpaperTrail6", value);
        editor.apply();
    }

    public void setWallpaperTrail7(int value) {
        editor.putInt("WallpaperTrail7", value);
        editor.apply();
    }

    public void setWallpaperTrail8(int value) {
        editor.putInt("WallpaperTrail8", value);
        editor.apply();
    }

    public void setWallpaperTrail9(int value) {
        editor.putInt("WallpaperTrail9", value);
        editor.apply();
    }
}
