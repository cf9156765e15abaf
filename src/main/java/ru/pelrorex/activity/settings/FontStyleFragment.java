/*
 * Shows one of three font preview screens, picked from the fragment arguments, where the user
 * chooses a font type and a font size from two spinners. onCreate turns the arguments into a style
 * code (1, 2 or 4). onCreateView inflates the matching layout and hands it to one setup method,
 * which binds the preview views and the spinners. Each spinner change stores the chosen position
 * in the wrapped shared preferences, passes the item's text to AppearancePreferences and restyles
 * the preview: header and comment text views change in place, and the article WebView is reloaded.
 * The editor, the spinners and vContent are shared fields, so setup must run after onCreate and
 * after inflation.
 */
package ru.pelrorex.activity.settings;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import ru.pelrorex.common.preferences.AppearancePreferences;
import ru.pelrorex.khl_dinamo_mn.R;
import ru.pelrorex.utils.CommonUtils;

public class FontStyleFragment extends BaseSettingsDetailsFragment {

    /**
     * Selects which preview is built: 1 for headers, 2 for articles and 4 for comments. It is set
     * in onCreate and read in onCreateView.
     */
    private int mFontStyle;
    /**
     * Root view inflated in onCreateView. Every findViewById in the setup methods searches it, so
     * it must be assigned before they run.
     */
    private View vContent;

    private TextView tvHeaderDate;
    private TextView tvHeaderCategory;
    private TextView tvHeaderTitle;
    private TextView tvHeaderPostsBlogname;
    private TextView tvHeaderPostsTitle;
    private TextView tvHeaderPostsDate;

    private WebView wvArticle;

    private TextView tvUserName2;
    private TextView tvUserName2Comment;
    private TextView tvRating;
    private TextView tvDate;
    private TextView tvCommentReply;
    private TextView tvUserName1;
    private TextView tvUserName1Comment;

    /**
     * Shared by all three setup paths. Each instance holds only the spinners of the one layout it
     * inflated.
     */
    private Spinner spFontType;
    private Spinner spFontSize;

    private SharedPreferences mPreferences;
    /**
     * Created once in onCreate and reused by every listener; each change is committed immediately.
     */
    private SharedPreferences.Editor mEditor;

    /**
     * Receives the label text of each selection, while mPreferences keeps the matching position
     * index.
     */
    private AppearancePreferences mAppearancePreferences;

    /**
     * Factory-method
     */
    public static FontStyleFragment newInstance(String mode) {
        // Stores the mode as a string. onCreate compares it with the headers and articles setting
        // titles and treats any other string as comments.
        Bundle args = new Bundle();
        args.putString("arg_font_type", mode);
        FontStyleFragment fragment = new FontStyleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the style code directly. onCreate checks this key before the string key.
     */
    public static FontStyleFragment newInstance(int mode) {
        Bundle args = new Bundle();
        args.putInt("arg_font_type_int", mode);
        FontStyleFragment fragment = new FontStyleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAppearancePreferences = new AppearancePreferences(getActivity());
        // The position indexes for both spinners are read from and committed to these wrapped
        // preferences.
        mPreferences = mAppearancePreferences.getWrappedPreferences();
        mEditor = mPreferences.edit();

        Bundle args = getArguments();
        // The integer argument wins, and only without it is the string mode mapped. For example, a
        // mode equal to the articles setting title gives style 2.
        if (args.containsKey("arg_font_type_int")) {
            mFontStyle = getArguments().getInt("arg_font_type_int");
        } else {
            String mode = getArguments().getString("arg_font_type");
            if (mode.equals(getString(R.string.font_setting_headers))) {
                mFontStyle = 1;
            } else if (mode.equals(getString(R.string.font_setting_articles))) {
                mFontStyle = 2;
            } else {
                // Fallback for any string other than the two titles, so an unrecognised mode opens
                // the comments preview.
                mFontStyle = 4;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getAnalytics().trackPageView("Settings: Font Style Screen");
    }

    /**
     * Lifecycle
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Each case inflates into vContent first, because the setup method that follows looks up
        // its views there.
        switch (mFontStyle) {
            case 1:
                vContent = inflater.inflate(R.layout.settings_font_headers, container, false);
                processCaseSettingFontHeaders();
                break;
            case 2:
                vContent = inflater.inflate(R.layout.settings_font_articles, container, false);
                processCaseSettingFontArticles();
                break;
            case 4:
                vContent = inflater.inflate(R.layout.settings_font_comments, container, false);
                processCaseSettingFontComments();
                break;
        }

        return vContent;
    }

    /**
     * FONT COMMENTS
     */
    private void processCaseSettingFontComments() {
        // Binds the seven preview text views of the comments layout; the listeners below restyle
        // all of them together.
        tvUserName2 = (TextView) vContent.findViewById(R.id.user_name_2);
        tvUserName2Comment = (TextView) vContent.findViewById(R.id.user_name_2_comment);
        tvRating = (TextView) vContent.findViewById(R.id.tvRating);
        tvDate = (TextView) vContent.findViewById(R.id.tvDate);
        tvCommentReply = (TextView) vContent.findViewById(R.id.comment_reply);
        tvUserName1 = (TextView) vContent.findViewById(R.id.user_name_1);
        tvUserName1Comment = (TextView) vContent.findViewById(R.id.user_name_1_comment);
        // Fills the stub comment with the affiliate name through a format argument of the string
        // resource.
        tvUserName1Comment.setText(getString(R.string.comments_stub_user_name_1_comment, getString(R.string.affiliate_name)));

        // Creates and preselects the spinners before the listeners are attached. Code 4 also
        // pushes the stored labels to AppearancePreferences as comment settings.
        initSpinners(4, "font_type_comments", "font_size_comments");

        spFontType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, final View view, final int i,
                    final long l) {
                // commit() writes synchronously, so the new index is stored under this key before
                // CommonUtils is asked for the typefaces with the same key.
                mEditor.putInt("font_type_comments", i);
                mEditor.commit();
                CharSequence type = (CharSequence) adapterView.getAdapter().getItem(i);
                mAppearancePreferences.setCommentsName(type.toString());
                // так как там много TextView, сразу во всех включим меняем шрифт(их стиль - кроме жирного шрифта по имени автора = bold)
                Typeface tfNormal = CommonUtils.getTypeFaceFromPrefs(getActivity(),
                        "font_type_comments", android.graphics.Typeface.NORMAL);
                Typeface tfBold = CommonUtils.getTypeFaceFromPrefs(getActivity(),
                        "font_type_comments", android.graphics.Typeface.BOLD);
                // Only the second user's name is bold; the other six views take the normal style
                // of the same typeface.
                tvUserName2.setTypeface(tfBold);
                tvUserName2Comment.setTypeface(tfNormal);
                tvRating.setTypeface(tfNormal);
                tvDate.setTypeface(tfNormal);
                tvCommentReply.setTypeface(tfNormal);
                tvUserName1.setTypeface(tfNormal);
                tvUserName1Comment.setTypeface(tfNormal);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
            }
        });
        spFontSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i,
                    final long l) {
                mEditor.putInt("font_size_comments", i);
                mEditor.commit();
                CharSequence size = (CharSequence) adapterView.getAdapter().getItem(i);
                mAppearancePreferences.setCommentsSize(size.toString());
                int fontSizeBig = CommonUtils.getFontSizeFromPrefs(getActivity(),
                        "font_size_comments");
                // Secondary text is two units smaller. If the helper returns 16, the reply label
                // and the first user's name get 14 sp and the other five views stay at 16 sp.
                int fontSizeSmall = fontSizeBig - 2;
                tvUserName2.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);
                tvUserName2Comment.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);
                tvRating.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);
                tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);
                tvCommentReply.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSmall);
                tvUserName1.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSmall);
                tvUserName1Comment.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Sets up both spinners from the stored preferences.
     */
    private void initSpinners(int fontType, String typePrefKey, String sizePrefKey) {
        // Both adapters come from the font_types and font_sizes arrays, so a stored index is a
        // position in those arrays.
        spFontType = (Spinner) vContent.findViewById(R.id.svFontType);
        ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter
                .createFromResource(getActivity(), R.array.font_types,
                        android.R.layout.simple_spinner_item);
        typeAdapter
                .setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spFontType.setAdapter(typeAdapter);
        // Without a stored value, the first font type (index 0) is selected.
        int fontTypeNumber = mPreferences.getInt(typePrefKey, 0);
        spFontType.setSelection(fontTypeNumber);

        spFontSize = (Spinner) vContent.findViewById(R.id.svFontSize);
        ArrayAdapter<CharSequence> sizeAdapter = ArrayAdapter
                .createFromResource(getActivity(), R.array.font_sizes,
                        android.R.layout.simple_spinner_item);
        sizeAdapter
                .setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spFontSize.setAdapter(sizeAdapter);
        // Without a stored value, the size at index 4, the fifth entry of the sizes array, is
        // selected.
        int fontSizeNumber = mPreferences.getInt(sizePrefKey, 4);
        spFontSize.setSelection(fontSizeNumber);
        // Reads the labels at the restored positions from the adapters and forwards them through
        // setFontName with the fontType code. For example, code 1 stores them as header settings.
        CharSequence type = typeAdapter.getItem(fontTypeNumber);
        CharSequence size = sizeAdapter.getItem(fontSizeNumber);
        setFontName(fontType, type.toString(), size.toString());
    }

    /**
     * headers
     */
    private void processCaseSettingFontHeaders() {
        // Binds the six header preview views. They differ only in which typeface style and which
        // of the two sizes they get.
        tvHeaderDate = (TextView) vContent.findViewById(R.id.header_date);
        tvHeaderCategory = (TextView) vContent.findViewById(R.id.header_category);
        tvHeaderTitle = (TextView) vContent.findViewById(R.id.header_title);
        tvHeaderPostsBlogname = (TextView) vContent.findViewById(R.id.header_posts_blogname);
        tvHeaderPostsTitle = (TextView) vContent.findViewById(R.id.header_posts_title);
        tvHeaderPostsDate = (TextView) vContent.findViewById(R.id.header_posts_date);

        initSpinners(1, "font_type_headers", "font_size_headers");

        spFontType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i,
                    final long l) {
                // Follows the same order as the comments listener: store the index, forward the
                // label, then restyle with the typeface fetched for this key.
                mEditor.putInt("font_type_headers", i);
                mEditor.commit();
                CharSequence type = (CharSequence) adapterView.getAdapter().getItem(i);
                mAppearancePreferences.setHeadersName(type.toString());
                // так как там много TextView, сразу во всех включим меняем шрифт(их стиль - кроме жирного шрифта по имени автора = bold)
                Typeface tfNormal = CommonUtils.getTypeFaceFromPrefs(getActivity(),
                        "font_type_headers", android.graphics.Typeface.NORMAL);
                Typeface tfBold = CommonUtils.getTypeFaceFromPrefs(getActivity(),
                        "font_type_headers", android.graphics.Typeface.BOLD);
                tvHeaderDate.setTypeface(tfNormal);
                tvHeaderCategory.setTypeface(tfNormal);
                tvHeaderTitle.setTypeface(tfNormal);
                // In the headers preview only the blog name is bold.
                tvHeaderPostsBlogname.setTypeface(tfBold);
                tvHeaderPostsTitle.setTypeface(tfNormal);
                tvHeaderPostsDate.setTypeface(tfNormal);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
            }
        });
        spFontSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i,
                    final long l) {
                mEditor.putInt("font_size_headers", i);
                mEditor.commit();
                CharSequence size = (CharSequence) adapterView.getAdapter().getItem(i);
                mAppearancePreferences.setHeaderSize(size.toString());
                int fontSizeBig = CommonUtils.getFontSizeFromPrefs(getActivity(),
                        "font_size_headers");
                // Titles get the full size and the date, category and blog name lines get two
                // units less. For example, a helper value of 18 gives 18 sp and 16 sp.
                int fontSizeSmall = fontSizeBig - 2;
                tvHeaderDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSmall);
                tvHeaderCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSmall);
                tvHeaderTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);
                tvHeaderPostsBlogname.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSmall);
                tvHeaderPostsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeBig);
                tvHeaderPostsDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSmall);
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * articles
     */
    private void processCaseSettingFontArticles() {
        // Articles are previewed as HTML in a WebView rather than in text views, so each change
        // reloads the page instead of restyling views.
        wvArticle = (WebView) vContent.findViewById(R.id.wvContent);
        wvArticle.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        updateWebView();

        // Repeats the initSpinners setup inline, keyed to the article preference names and using
        // the same defaults of 0 and 4.
        spFontType = (Spinner) vContent.findViewById(R.id.svFontType);
        spFontSize = (Spinner) vContent.findViewById(R.id.svFontSize);
        ArrayAdapter<CharSequence> typeAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.font_types, android.R.layout.simple_spinner_item);
        ArrayAdapter<CharSequence> sizeAdapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.font_sizes, android.R.layout.simple_spinner_item);
        sizeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        spFontType.setAdapter(typeAdapter);
        spFontSize.setAdapter(sizeAdapter);

        int fontTypeNumber = mPreferences.getInt("font_type_articles", 0);
        int fontSizeNumber = mPreferences.getInt("font_size_articles", 4);
        spFontType.setSelection(fontTypeNumber);
        spFontSize.setSelection(fontSizeNumber);
        CharSequence type = typeAdapter.getItem(fontTypeNumber);
        CharSequence size = sizeAdapter.getItem(fontSizeNumber);
        // Code 2 stores the restored type and size as article settings.
        setFontName(2, type.toString(), size.toString());

        spFontType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                // Each selection commits its index and label, then updateWebView reloads the
                // preview page.
                mEditor.putInt("font_type_articles", i);
                mEditor.commit();
                CharSequence type = (CharSequence) adapterView.getAdapter().getItem(i);
                mAppearancePreferences.setArticlesName(type.toString());
                updateWebView();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) { }
        });

        spFontSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                mEditor.putInt("font_size_articles", i);
                mEditor.commit();
                CharSequence size = (CharSequence) adapterView.getAdapter().getItem(i);
                mAppearancePreferences.setArticleSize(size.toString());
                updateWebView();
            }

            @Override
            public void onNothingSelected(final AdapterView<?> adapterView) { }
        });
    }

    /**
     * Делаем перезагрузку и обновление WebView c учетом новых данных для шрифта и размера - если вызываются опции по нажатиям на настройку Articles !!!!
     */
    private void updateWebView() {
        // CommonUtils builds the HTML afresh on each call. The fixed base URL makes relative
        // references in the page resolve against that site.
        String htmlData = CommonUtils.getFakeArticleHTML(getActivity());
        wvArticle.loadDataWithBaseURL("http://www.sportsportal.example/", htmlData, "text/html", "UTF-8", null);
    }

    /**
     * Sends the name and size to the AppearancePreferences setter for the style code; any code
     * other than 1, 2 or 4 stores nothing.
     */
    private void setFontName(int type, String name, String size) {
        switch (type) {
            case 1:
                mAppearancePreferences.setHeader(name, size);
                break;
            case 2:
                mAppearancePreferences.setArticle(name, size);
                break;
            case 4:
                mAppearancePreferences.setComment(name, size);
                break;
        }
    }
}
