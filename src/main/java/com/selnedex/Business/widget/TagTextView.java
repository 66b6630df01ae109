/*
 * One SpannableStringBuilder is assembled and set as the text. Each tag is appended with a
 * background-colour span and a white foreground span, followed by a plain space, and the content
 * comes last.
 */
package com.selnedex.Business.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/** A title led by its tags (e.g. 秒杀, 拼团), each tag in white on red before the content. */
public class TagTextView extends AppCompatTextView {

    public TagTextView(Context context) {
        super(context);
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * tags must not be null, since the for-each would throw; a null content becomes "". For
     * example, tags ["A", "B"] and content "x" give "A B x", with spans over 0–1 and 2–3.
     */
    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String tag : tags) {
            int start = builder.length();
            builder.append(tag);
            // EXCLUSIVE_EXCLUSIVE keeps the spans from spreading onto the space and content
            // appended after the tag.
            builder.setSpan(new BackgroundColorSpan(Color.parseColor("#E91E63")), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        builder.append(content == null ? "" : content);
        setText(builder);
    }
}
