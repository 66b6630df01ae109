/*
 * Builds styled Android text from plain strings. Static helpers wrap a string in a
 * SpannableStringBuilder or SpannableString and attach color, relative size, bold or click spans,
 * either at index ranges the caller gives or at every regex match. The click helpers cast the
 * given View to TextView, set or append the spanned text, clear the highlight color and install
 * LinkMovementMethod so that taps reach each ClickableSpan, which forwards them to the nested
 * OnSpannTextClickListener. A second group reads markup where a mention looks like "@name:123↑"
 * and a label like "#word#": it tests for mentions, pulls out ids and labels as comma-joined
 * strings, and hides each ":123↑" marker by drawing it at zero size. Calls share no state, since
 * each method compiles its own pattern and builds its own span object.
 */
package com.selnedex.Business.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.selnedex.Business.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableStringUtil {
    /**
     * Holds a listener on an instance, but the static click helpers all take their listener as a
     * parameter instead.
     */
    public OnSpannTextClickListener OnSpannTextClickListener;

    //创建对象 自定义文本颜色
    public static SpannableStringBuilder onTextVisibleColor(Context mContext, String typeName, int startIndex, int endIndex, int color){
        // Indices are char offsets into typeName, so startIndex must not exceed endIndex and both
        // must lie within the length or setSpan throws. EXCLUSIVE_INCLUSIVE means text later
        // inserted at endIndex takes the color, while text inserted at startIndex does not. color
        // is a color resource id, resolved through getResources().getColor.
        SpannableStringBuilder sp = new SpannableStringBuilder(typeName);
        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(color)),
                startIndex, endIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return sp;
    }

    //截取文本中的数字设置文本颜色
    public static SpannableStringBuilder onTextVisibleNumColor(Context mContext, String typeName, int color) {
        // Each digit is a separate one-char match, so "a12b" gets two spans, at 1-2 and 2-3, which
        // draw as one colored run.
        Pattern p = Pattern.compile("[0-9]");
        Matcher m = p.matcher(typeName);
        SpannableStringBuilder sp = new SpannableStringBuilder(typeName);
        while (m.find()) {
            sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(color)), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    //截取文本中的float设置文本颜色
    public static SpannableStringBuilder onTextVisibleDoubleColor(Context mContext, String typeName, int color) {
        // Digits and dots are matched one char at a time, so "3.5kg" colors offsets 0, 1 and 2.
        // Any period is colored, even one outside a number.
        Pattern p = Pattern.compile("[0-9]|[.]");
        Matcher m = p.matcher(typeName);
        SpannableStringBuilder sp = new SpannableStringBuilder(typeName);
        while (m.find()) {
            sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(color)), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    //截取文本中的中文和单词设置文本颜色
    public static SpannableStringBuilder onTextVisibleStringColor(Context mContext, String typeName, int color) {
        // Matches runs of CJK ideographs (U+4E00 to U+9FA5), \w characters (ASCII letters, digits,
        // underscore), the ellipsis, dot and hyphen. For example, "你好, ab-1!" yields "你好" at 0-2
        // and "ab-1" at 4-8, leaving the comma, space and "!" uncolored.
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5\\w….-]+");
        Matcher m = p.matcher(typeName);
        SpannableStringBuilder sp = new SpannableStringBuilder(typeName);
        while (m.find()) {
            sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(color)), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    //不规则文本字段加颜色
    public static SpannableStringBuilder onTextVisibleColor(Context mContext, String regEx,String typeName,int color)throws Exception{
        // regEx is placed inside square brackets with a trailing space, so it acts as a set of
        // single characters plus the space, not as a full pattern. For example, regEx "ab" colors
        // every 'a', every 'b' and every space. A PatternSyntaxException from a malformed set
        // passes out through the declared throws.
        Pattern p = Pattern.compile("["+regEx+" ]");
        Matcher m = p.matcher(typeName);
        SpannableStringBuilder sp = new SpannableStringBuilder(typeName);
        while (m.find()) {
            sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(color)),
                    m.start(),
                    m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }

    /**
     * 根据位置加颜色
     * @param mContext
     * @param typeName
     * @param firstStart
     * @param firstEnd
     * @param secondStart
     * @param secondEnd
     * @param firstColor
     * @param secondColor
     * @return
     */
    public static SpannableStringBuilder onTextVisibleColor(Context mContext, String typeName, int firstStart, int firstEnd, int secondStart,int secondEnd,int firstColor,int secondColor) {
        SpannableStringBuilder sp = new SpannableStringBuilder(typeName);
        // Each range follows the same bounds rules as the single-range overload. Both spans are
        // EXCLUSIVE_INCLUSIVE, so text inserted at either end offset takes that range's color.
        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(firstColor)), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(secondColor)), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return sp;
    }

    //根据位置修改字体大小
    public static SpannableStringBuilder onTextUnSize(Context mContext, String typeName, int firstStart, int firstEnd, float size,boolean bold) {
        SpannableStringBuilder sp = new SpannableStringBuilder(typeName);
        if (bold) {
            // The bold span is added only when bold is true, but the size span below is always
            // applied over the same range.
            sp.setSpan(new StyleSpan(Typeface.BOLD), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        // size multiplies the current text size, so 1.5f on 14sp text draws at 21sp.
        sp.setSpan(new RelativeSizeSpan(size), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //跟之前字体大小的倍数
        return sp;
    }

    //截取文本中的数字修改字体大小
    public static SpannableStringBuilder onRxTextUnSize(Context mContext, String typeName, float size,boolean bold) {
        // As in onTextVisibleNumColor, every single digit gets its own bold and size spans.
        Pattern p = Pattern.compile("[0-9]");
        Matcher m = p.matcher(typeName);
        SpannableStringBuilder sp = new SpannableStringBuilder(typeName);
        while (m.find()) {
            if (bold) {
                sp.setSpan(new StyleSpan(Typeface.BOLD), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            sp.setSpan(new RelativeSizeSpan(size), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //跟之前字体大小的倍数
        }
        return sp;
    }

    //截取文本中的数字修改字体大小颜色
    public static SpannableStringBuilder onRxTextUnSizeColor(Context mContext, String typeName, float size,int color,boolean bold) {
        Pattern p = Pattern.compile("[0-9]");
        Matcher m = p.matcher(typeName);
        SpannableStringBuilder sp = new SpannableStringBuilder(typeName);
        while (m.find()) {
            if (bold) {
                sp.setSpan(new StyleSpan(Typeface.BOLD), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            sp.setSpan(new RelativeSizeSpan(size), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //跟之前字体大小的倍数
            // The color span covers the same one-digit range, so each digit is sized, optionally
            // bolded and colored together.
            sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(color)), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return sp;
    }

    //截取文本中的中文修改字体大小
    public static SpannableStringBuilder onRxTextStrUnSize(Context mContext, String typeName, float size,boolean bold) {
        // One ideograph per match, so "ab中文" gets spans at 2-3 and 3-4, while Latin letters keep
        // their size.
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher m = p.matcher(typeName);
        SpannableStringBuilder sp = new SpannableStringBuilder(typeName);
        while (m.find()) {
            if (bold) {
                sp.setSpan(new StyleSpan(Typeface.BOLD), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
           sp.setSpan(new RelativeSizeSpan(size), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE); //跟之前字体大小的倍数
        }
        return sp;
    }

    //设置点击一段字段拆分后加点击事件
    public static void SpannableClick(Context mContext, View view,String[] call, String tab1,String tab2, OnSpannTextClickListener OnSpannTextClickListener){
        // view must be a TextView or the cast throws ClassCastException. The loop starts at 1, so
        // call[0] is never shown. Each call[i] sits between tab1 and tab2, and the listener gets
        // i-1, so the first clickable entry reports position 0. The text is appended, so existing
        // content stays and each call adds more.
        TextView tv = (TextView) view;
        for(int i=1;i<call.length; i++){
            SpannableString call_person = new SpannableString(tab1+call[i]+tab2);
            // Copies the loop counter into an effectively final local so that the anonymous
            // ClickableSpan can capture it.
            int finalI = i;
            call_person.setSpan(new ClickableSpan(){
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Paints the whole piece, tab1 and tab2 included, in the theme color
                            // and turns off the default link underline.
                            ds.setColor(mContext.getResources().getColor(R.color.colorTheme));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            if (null != OnSpannTextClickListener) {
                                // The matcher argument is null because these pieces come from
                                // array entries, not from a regex match.
                                OnSpannTextClickListener.onClick(view, finalI -1,call[finalI],null);
                            }
                        }
                    },
                    0,call_person.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span runs from 0 to the full length, so a tap on the prefix or suffix also fires
            // the listener.
            tv.append(call_person);
        }
        // A highlight color of 0 is fully transparent ARGB, so no tinted background shows on a
        // tapped span.
        tv.setHighlightColor(0);
        // ClickableSpan.onClick is only invoked on touch when this movement method is set on the
        // TextView.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //设置点击一段字段拆分后加点击事件
    public static void SpannableClick(Context mContext, View view,String[] call, String relcpr, OnSpannTextClickListener OnSpannTextClickListener){
        TextView tv = (TextView) view;
        for(int i=1;i<call.length; i++){
            // Same as the overload above, but with a prefix only. For example, call
            // {"x","Ann","Bob"} with relcpr "@" appends "@Ann@Bob", and taps report positions 0
            // and 1.
            SpannableString call_person = new SpannableString(relcpr+call[i]);
            int finalI = i;
            call_person.setSpan(new ClickableSpan(){
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(mContext.getResources().getColor(R.color.colorTheme));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            if (null != OnSpannTextClickListener) {
                                OnSpannTextClickListener.onClick(view, finalI-1,call[finalI],null);
                            }
                        }
                    },
                    0,call_person.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.append(call_person);
        }
        tv.setHighlightColor(0);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //设置一段字段拆分后加点击事件
    public static void SpannableClick(Context mContext, View view,String call, OnSpannTextClickListener OnSpannTextClickListener){
        TextView tv = (TextView) view;
        // A single entry prefixed with "@". The listener always gets position 0 and the raw call
        // text without the "@".
        SpannableString call_person = new SpannableString("@"+call);
        call_person.setSpan(new ClickableSpan(){
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(mContext.getResources().getColor(R.color.colorTheme));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(View widget) {
                        if (null != OnSpannTextClickListener) {
                            OnSpannTextClickListener.onClick(view, 0,call,null);
                        }
                    }
                },
                0,call_person.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.append(call_person);
        tv.setHighlightColor(0);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //获取匹配文本并加点击事件
    public static void SpannableClick(Context mContext, String match,String typeName,View view, OnSpannTextClickListener onSpannTextClickListener){
        TextView textView = (TextView) view;
        // match is compiled as a full regular expression, so literal text containing
        // metacharacters must be escaped first, for example with escapeExprSpecialWord.
        Pattern pattern = Pattern.compile(match);
        Matcher matcher = pattern.matcher(typeName);
        SpannableString spanString = new SpannableString(typeName);
        // Hides the ":digits↑" markers before the clickable spans are added. Both kinds of span
        // sit on the same SpannableString, at offsets in the unchanged text.
        deletedStr(typeName,spanString);
        while (matcher.find()){
            // Captured on each pass so that every span reports its own matched text.
            String matcherStr = matcher.group();
            spanString.setSpan(new ClickableSpan(){
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // Unlike the appending overloads, this does not call
                            // super.updateDrawState, so only the color and underline settings are
                            // applied to the paint.
                            ds.setColor(mContext.getResources().getColor(R.color.colorTheme));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            if (null != onSpannTextClickListener) {
                                onSpannTextClickListener.onClick(view, 0,matcherStr,matcher);
                            }
                        }
                    },
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanString);
        textView.setHighlightColor(0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Puts a backslash before each listed token so that keyword matches literally once compiled,
     * e.g. "a.b" becomes "a\.b". The backslash entry comes first, so backslashes added for later
     * tokens are not escaped a second time.
     */
    public static String escapeExprSpecialWord(String keyword) {
        String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|","//","《","》"};
        for (String key : fbsArr) {
            if (keyword.contains(key)) {
                keyword = keyword.replace(key, "\\" + key);
            }
        }
        return keyword;
    }

    /**
     * 删除标记
     * @param typeName
     * @param spanString
     */
    public static void deletedStr(String typeName,SpannableString spanString){
        // A marker is a colon, one or more digits and an up arrow, such as ":12↑" in "@Ann:12↑
        // hi". AbsoluteSizeSpan(0, true) sets a 0 dip size, so the characters stay in the string
        // and keep its offsets, but draw with no width.
        Pattern pattern = Pattern.compile("(:[0-9]+[\\↑])");
        Matcher matcher = pattern.matcher(typeName);
        while (matcher.find()){
            spanString.setSpan(new AbsoluteSizeSpan(0,true),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 获取小数文本内容
     * @param typeName
     */
    public  static String getStrNombleFomat(String typeName){
        // Joins digits and dots in their order of appearance, so "¥12.50元" gives "12.50" and
        // "v1.2.3" gives "1.2.3". The result is not checked as a number, and it is empty when
        // nothing matches.
        Pattern pattern = Pattern.compile("[0-9]|(\\.)");
        Matcher matcher = pattern.matcher(typeName);
        String getMarchKey = "";
        while (matcher.find()){
            getMarchKey += matcher.group();
        }
        return getMarchKey;
    }

    /**
     * 获取文字文本内容
     * @param typeName
     * @return
     */
    public static String getStrTextFomat(String typeName){
        // Keeps only CJK ideographs in order, so "abc中文123" gives "中文".
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]");
        Matcher matcher = pattern.matcher(typeName);
        String getMarchKey = "";
        while (matcher.find()){
            getMarchKey += matcher.group();
        }
        return getMarchKey;
    }

    /**
     * #...#的内容设置颜色
     * @param typeName
     */
    public static void getMatcher(Context mContext,  String typeName,Editable spanString){
        // Matches are found in typeName but the spans go on spanString, so both must hold the same
        // text at the same offsets. The colored range includes both '#' characters of a label such
        // as "#话题#".
        Pattern pattern = Pattern.compile("(#[\\u4e00-\\u9fa5\\w….-]+#)");
        Matcher matcher = pattern.matcher(typeName);
        while (matcher.find()){
            spanString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorTheme)),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Joins every "#...#" label with commas, e.g. "#a# text #b#" gives "#a#,#b#". The substring
     * call drops the trailing comma.
     */
    public static String matchingLabel(String typeName){
        Pattern pattern = Pattern.compile("(#[\\u4e00-\\u9fa5\\w….-]+#)");
        Matcher matcher = pattern.matcher(typeName);
        String labrl = "";
        while (matcher.find()){
             labrl += matcher.group()+",";
        }
        return labrl.substring(0,labrl.length()-1);
    }
    /**
     * 获取是否呼叫专属人员
     * @param typeName
     * @return
     */
    public static boolean whetherCallPersonal(String typeName){
        // True when at least one "@name:digits↑" mention appears. The loop keeps scanning after
        // the first hit, but the result cannot change.
        Pattern pattern = Pattern.compile("(@[\\u4e00-\\u9fa5\\w….-]+:[0-9]+[\\↑])");
        Matcher matcher = pattern.matcher(typeName);
        boolean labrl = false;
        while (matcher.find()){
            labrl = true;
        }
        return labrl;
    }

    /**
     * 呼叫id
     * @param typeName
     * @return
     */
    public static String getWhetherCallPersonalId(String typeName){
        // Only the ":digits↑" part is matched, so a marker counts even without a leading "@name".
        // Colon and arrow are stripped, so "@A:12↑ @B:7↑" gives "12,7".
        Pattern pattern = Pattern.compile("(:[0-9]+[\\↑])");
        Matcher matcher = pattern.matcher(typeName);
        String labrl = "";
        while (matcher.find()){
            labrl += matcher.group().replace(":","").replace("↑","")+",";
        }
        return labrl.substring(0,labrl.length()-1);
    }

    /**
     * 隐藏id标记
     * @param typeName
     * @return
     */
    public static SpannableString getShieldId(Context mContext,String typeName){
        // Hides markers the same way deletedStr does, but builds and returns its own
        // SpannableString instead of adding to one the caller already has.
        Pattern pattern = Pattern.compile("(:[0-9]+[\\↑])");
        Matcher matcher = pattern.matcher(typeName);
        SpannableString spanString = new SpannableString(typeName);
        while (matcher.find()){
            spanString.setSpan(new AbsoluteSizeSpan(0,true),
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString ;
    }

    public static String getWhetherCallPersonal(String typeName){
        Pattern pattern = Pattern.compile("(@[\\u4e00-\\u9fa5\\w….-]+:[0-9]+[\\↑])");
        Matcher matcher = pattern.matcher(typeName);
        String labrl = "";
        while (matcher.find()){
            labrl += matcher.group()+",";
        }
        return labrl.substring(0,labrl.length()-1);
    }


    //设置《》获取点击字段字段
    public static void SpannableClick(Context mContext, String typeName, View view, int color, OnSpannTextClickListener OnSpannTextClickListener){
        TextView textView = (TextView) view;
        // Matches a run inside 《 and 》, brackets included, so "读《三体》" reports "《三体》". Here color
        // is a caller-given resource id, not the theme color.
        Pattern pattern = Pattern.compile("([\\《][\\u4e00-\\u9fa5\\w….-]+[\\》])");
        Matcher matcher = pattern.matcher(typeName);
        SpannableString spanString = new SpannableString(typeName);
        while (matcher.find()){
            String matcherStr = matcher.group();
            spanString.setSpan(new ClickableSpan(){
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(mContext.getResources().getColor(color));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(View widget) {
                            if (null != OnSpannTextClickListener) {
                                OnSpannTextClickListener.onClick(view, 0,matcherStr,matcher);
                            }
                        }
                    },
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spanString);
        textView.setHighlightColor(0);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    //过滤文件内容只根据：过滤为单独颜色
    public static void textUnColor(Context mContext, String telString, TextView textView, int textColor) {
        // Splits on the full-width colon "：", not the ASCII ":". Only the text between the first
        // and second full-width colons is kept and colored, so "电话：123" shows "电话：" then a colored
        // "123". With no full-width colon the TextView is left untouched.
        String[] split = telString.split("：");
        if (split.length > 1) {
            SpannableString span = new SpannableString(split[1] );
            span.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(textColor)),
                    0, split[1].length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Cleared first so that the append calls below replace the earlier content instead of
            // adding to it.
            textView.setText("");
            textView.append(split[0]+"：");
            textView.append(span);
        }
    }

    /**
     * Callback for the click helpers. postion is the array index minus one for the array overloads
     * and 0 for the others. matcher is null for the array and single-entry overloads and is the
     * Matcher for the regex overloads.
     */
    public interface OnSpannTextClickListener {
        void onClick(View v, int postion,String typeName,Matcher matcher);
    }
}
