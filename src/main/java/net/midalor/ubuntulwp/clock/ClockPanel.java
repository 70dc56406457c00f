/*
 * Shows the time as HH:MM in five digit slots with a date label below, placed relative to the
 * dial, and feeds a DotRing meter the fraction of the day or half-day elapsed. Slots are built
 * from the current time, placed by positionAll and repositioned whenever ClockDialListener sees
 * the dial move. update re-reads the clock every 0.6 s and hands each digit to its slot, which
 * animates only characters that changed. enter() and exit() stagger alpha tweens whose final date
 * tween flips visible through ClockShowListener or ClockHideListener, and ClockPanelVisibility
 * passes that flag to the slots.
 */
package net.midalor.ubuntulwp.clock;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.telleria.Kiwano3dFramework.ui.widgets.text.TextLabel;
import net.midalor.ubuntulwp.assets.Assets;
import net.midalor.ubuntulwp.events.EventType;
import net.midalor.ubuntulwp.screen2.GameScreen;
import net.midalor.ubuntulwp.screen.widgets.Dial;
import net.midalor.ubuntulwp.screen.widgets.DotRing;
import net.midalor.ubuntulwp.screen.widgets.Phase;
import net.midalor.ubuntulwp.settings.WallpaperPrefs;

import java.util.Calendar;

public class ClockPanel implements Phase {

    /**
     * Seconds between clock reads in update().
     */
    final float interval = 0.6f;

    float elapsed = 0;

    DotRing meter;

    GameScreen stage;

    Dial dial;

    /**
     * False until the enter() fade-in finishes and again after the exit() fade-out; gates the
     * slots' digit animations.
     */
    boolean visible;

    DigitSlot hourTens;

    DigitSlot hourOnes;

    DigitSlot colon;

    DigitSlot minuteTens;

    DigitSlot minuteOnes;

    TextLabel date;

    public ClockPanel(DotRing meter, GameScreen stage, Dial dial) {

        this.meter = meter;
        this.stage = stage;
        this.dial = dial;
        visible = false;

        Assets assets = stage.getAssets();
        BitmapFont digitFont = assets.getMediumFont();
        BitmapFont dateFont = assets.getSmallFont();

        VisibilityCondition visibility = createVisibilityCondition();
        // hourText gives four characters HHMM, so substrings 0 to 3 feed the hour and minute
        // slots; these starting x values around 400 are replaced by positionAll.
        hourTens = new DigitSlot(stage, visibility, hourText().substring(0, 1), digitFont, 400 - 2 * 35f, 650);
        hourOnes = new DigitSlot(stage, visibility, hourText().substring(1, 2), digitFont, 400 - 1 * 35f, 650);
        colon = new DigitSlot(stage, visibility, ":", digitFont, 400 - 0, 650 + 5);
        minuteTens = new DigitSlot(stage, visibility, hourText().substring(2, 3), digitFont, 400 + 1 * 35f, 650);
        minuteOnes = new DigitSlot(stage, visibility, hourText().substring(3, 4), digitFont, 400 + 2 * 35f, 650);
        // The date is a plain label, not a DigitSlot: its text is replaced whole and it stays
        // transparent until enter() fades it in.
        date = new TextLabel(dateText(), dateFont);
        date.setX(400);
        date.setY(605);
        date.setAlignment(TextLabel.CENTER);
        date.setAlpha(0);

        positionAll();
        registerDialListener();
    }

    /**
     * Slots are 35 apart around the dial's x and 10 above its y; the colon sits 5 higher and the
     * date 42 below the digit row.
     */
    void positionAll() {
        float x = dial.getX();
        float y = dial.getY() + 10;
        hourTens.moveTo(x - 2 * 35f, y);
        hourOnes.moveTo(x - 1 * 35f, y);
        colon.moveTo(x - 0, y + 5);
        minuteTens.moveTo(x + 1 * 35f, y);
        minuteOnes.moveTo(x + 2 * 35f, y);
        date.setX(x);
        date.setY(y - 35 - 7);
    }

    private void registerDialListener() {
        stage.getEngine().getEventDispatcher().addListener(new ClockDialListener(this), EventType.DIAL_MOVED);
    }

    private VisibilityCondition createVisibilityCondition() {
        return new ClockPanelVisibility(this);
    }

    @Override
    public void update(float delta) {
        elapsed += delta;
        if (elapsed < interval) {
            return;
        }
        elapsed = 0;
        // Each slot compares its shown character with the new one and animates only on a change,
        // so these calls do nothing visible while the minute holds.
        hourTens.setDigit(hourText(), 0);
        hourOnes.setDigit(hourText(), 1);
        minuteTens.setDigit(hourText(), 2);
        minuteOnes.setDigit(hourText(), 3);
        date.setText(dateText());
        // Recomputed on every read, e.g. 15:30 on the 24-hour scale gives about 0.646.
        float progress = progressFraction();
        meter.setProgress(progress, true);
    }

    @Override
    public void render(float delta, SpriteBatch batch) {
        // The date is drawn first, beneath the digits.
        date.draw(batch);
        hourTens.draw(delta, batch);
        hourOnes.draw(delta, batch);
        colon.draw(delta, batch);
        minuteTens.draw(delta, batch);
        minuteOnes.draw(delta, batch);
    }

    @Override
    public void enter() {
        TweenManager mgr = stage.getEngine().getTweenManager();
        // Stops leftover exit() tweens on the same targets first.
        killTweens();
        int ALPHA = 16;
        final float DURATION = 2;
        // Digit and colon delays step by 0.1 s from 2 s; the date fades in from 2.6 s for 3 s, so
        // ClockShowListener sets visible at 5.6 s.
        Tween.to(hourTens.activeGlyph, ALPHA, DURATION).target(0.95f).delay(2).start(mgr);
        Tween.to(hourOnes.activeGlyph, ALPHA, DURATION).target(0.95f).delay(2.1f).start(mgr);
        Tween.to(colon.activeGlyph, ALPHA, DURATION).target(0.95f).delay(2.2f).start(mgr);
        Tween.to(minuteTens.activeGlyph, ALPHA, DURATION).target(0.95f).delay(2.3f).start(mgr);
        Tween.to(minuteOnes.activeGlyph, ALPHA, DURATION).target(0.95f).delay(2.4f).start(mgr);
        Tween.to(date, ALPHA, 3f).target(0.95f).delay(2.6f).setCallback(new ClockShowListener(this)).start(mgr);
    }

    private void killTweens() {
        TweenManager mgr = stage.getEngine().getTweenManager();
        mgr.killTarget(hourTens.activeGlyph);
        mgr.killTarget(hourOnes.activeGlyph);
        mgr.killTarget(colon.activeGlyph);
        mgr.killTarget(minuteTens.activeGlyph);
        mgr.killTarget(minuteOnes.activeGlyph);
        mgr.killTarget(date);
    }

    @Override
    public void exit() {
        TweenManager mgr = stage.getEngine().getTweenManager();
        // Order: kill fade-in tweens, zero the inactive glyphs, then fade the active ones.
        killTweens();
        hideAll();
        int ALPHA = 16;
        final float DURATION = 2;
        Tween.to(hourTens.activeGlyph, ALPHA, DURATION).target(0).delay(0).start(mgr);
        Tween.to(hourOnes.activeGlyph, ALPHA, DURATION).target(0).delay(0.1f).start(mgr);
        Tween.to(colon.activeGlyph, ALPHA, DURATION).target(0).delay(0.2f).start(mgr);
        Tween.to(minuteTens.activeGlyph, ALPHA, DURATION).target(0).delay(0.3f).start(mgr);
        Tween.to(minuteOnes.activeGlyph, ALPHA, DURATION).target(0).delay(0.4f).start(mgr);
        // The date fade-out ends at 0.6 + 3 = 3.6 s, when ClockHideListener clears visible.
        Tween.to(date, ALPHA, 3f).target(0).delay(0.6f).setCallback(new ClockHideListener(this)).start(mgr);
    }

    /**
     * The colon is left out: setDigit is never called on it, so its second glyph keeps the alpha 0
     * set at construction.
     */
    private void hideAll() {
        TweenManager mgr = stage.getEngine().getTweenManager();
        mgr.killTarget(hourTens.otherGlyph());
        mgr.killTarget(hourOnes.otherGlyph());
        mgr.killTarget(minuteTens.otherGlyph());
        mgr.killTarget(minuteOnes.otherGlyph());
        hourTens.otherGlyph().setAlpha(0);
        hourOnes.otherGlyph().setAlpha(0);
        minuteTens.otherGlyph().setAlpha(0);
        minuteOnes.otherGlyph().setAlpha(0);
    }

    private int currentMinute() {
        Calendar nowDate = Calendar.getInstance();
        return nowDate.get(Calendar.MINUTE);
    }

    /**
     * Same 12/24-hour switch as hourText; Calendar.HOUR gives 0 to 11, so noon and midnight read
     * 0.
     */
    private int currentHour() {
        WallpaperPrefs prefs = stage.getEngine().getPrefs();
        Calendar nowDate = Calendar.getInstance();
        int hours;
        if (prefs.is12HourFormat()) {
            hours = nowDate.get(Calendar.HOUR);
        } else {
            hours = nowDate.get(Calendar.HOUR_OF_DAY);
        }
        return hours;
    }

    /**
     * The divisor follows is24HourFormat: 24 when set, else 12. At 15:30 in 24-hour mode that is
     * (15 + 30/60) / 24 ≈ 0.646; in 12-hour mode HOUR is 3, giving 3.5 / 12 ≈ 0.292.
     */
    private float progressFraction() {
        float p;
        WallpaperPrefs prefs = stage.getEngine().getPrefs();
        if (prefs.is24HourFormat()) {
            p = (currentHour() + currentMinute() / 60f) / 24;
        } else {
            p = (currentHour() + currentMinute() / 60f) / 12;
        }
        return p;
    }

    /**
     * Two hour characters then two minute characters, e.g. 9:05 gives "0905"; in 12-hour mode
     * 15:07 gives "0307".
     */
    private String hourText() {
        WallpaperPrefs prefs = stage.getEngine().getPrefs();
        Calendar nowDate = Calendar.getInstance();
        int minutes = nowDate.get(Calendar.MINUTE);
        int hours;
        if (prefs.is12HourFormat()) {
            hours = nowDate.get(Calendar.HOUR);
        } else {
            hours = nowDate.get(Calendar.HOUR_OF_DAY);
        }
        return padTwoDigits(hours) + padTwoDigits(minutes);
    }

    private String dateText() {
        WallpaperPrefs prefs = stage.getEngine().getPrefs();
        Calendar nowDate = Calendar.getInstance();
        int day = nowDate.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, hence the + 1.
        int month = nowDate.get(Calendar.MONTH) + 1;
        int year = nowDate.get(Calendar.YEAR);

        // EU order is day.month.year, otherwise year.month.day; padTwoDigits leaves a four-digit
        // year unchanged.
        if (prefs.isEuDateFormat()) {
            return padTwoDigits(day) + "." + padTwoDigits(month) + "." + padTwoDigits(year);
        } else {
            return padTwoDigits(year) + "." + padTwoDigits(month) + "." + padTwoDigits(day);
        }
    }

    /**
     * Adds a leading zero only for 0 to 9, e.g. 7 gives "07"; values of 10 and above and negatives
     * are returned as is.
     */
    private String padTwoDigits(int i) {
        if (i < 10 && i >= 0) {
            return "0" + String.valueOf(i);
        } else {
            return String.valueOf(i);
        }
    }

}
