/*
 * One review of a product: reviewer, title, text, date and an optional numeric score. getScore
 * maps a missing score to 0, while hasTextAndScore distinguishes a real zero from no score.
 */
package app.catalog.product;

import android.text.TextUtils;

public class ProductRating {

    public String reviewer;
    public String text;
    public Float score;
    public String title;
    public String date;

    public float getScore() {
        // Unboxes with a 0 default, so a null score reads as 0F, the same as an explicit 0.
        return score == null ? 0F : score;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    @Deprecated
    public Float getScoreBoxed() {
        return score;
    }

    public String getReviewer() {
        return reviewer;
    }

    public boolean hasTextAndScore() {
        // True only when the text is non-empty and the score is non-null. Text "Good" with score
        // 0F passes, but the same text with a null score fails.
        return (!TextUtils.isEmpty(text) && score != null);
    }

    public void setDate(final String date) {
        this.date = date;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public void setScore(final Float score) {
        this.score = score;
    }

    public void setReviewer(final String reviewer) {
        this.reviewer = reviewer;
    }

    public ProductRating(final String reviewer, final String text, final Float score, final String title, final String date) {
        this.reviewer = reviewer;
        this.text = text;
        this.score = score;
        this.title = title;
        this.date = date;
    }

    public ProductRating() {
    }
}
