/*
 * Provides the text-formatting panel of a note editor: a two-row colour picker plus buttons for
 * size, bold, italic, underline, strike-through, alignment and indent. Each tap is turned into an
 * integer code sent through the VarargCallback set by setListener, with the colour string added
 * for code 5. setNoteStyle works the other way, tinting the toggle and alignment icons with the
 * theme's primary colour when active and tintColor otherwise. It uses the views found in
 * onCreateView, so it must be called after the view is created.
 */
package app.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.VarargCallback;
import app.diary.edit.ColorPickerAdapter;
import com.android.yzd.habit.bean.diary.NoteStyle;
import com.yzd.habit.valsavan.R;

import java.util.Arrays;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TextStyleFragment extends Fragment implements View.OnClickListener {

    private RecyclerView colorList;
    private View rootView;
    private ImageView bigIcon;
    private ImageView smallIcon;
    private ImageView italicIcon;
    private ImageView boldIcon;
    private ImageView underlineIcon;
    private ImageView strikeThroughIcon;
    private TextView fontSizeText;
    private ImageView justifyLeftIcon;
    private ImageView justifyRightIcon;
    private ImageView justifyCenterIcon;
    private ImageView indentIcon;
    private ImageView outdentIcon;
    /**
     * Receives every action code; while it is null, clicks and colour picks are dropped.
     */
    private VarargCallback listener;
    /**
     * Style last passed to setNoteStyle; it is read only to refresh icon tints and the size label.
     */
    private NoteStyle noteStyle;

    private void initViews() {
        colorList = (RecyclerView) rootView.findViewById(R.id.rv_colors);
        // Colours come from a string array resource, and each entry is passed on unchanged as the
        // colour string of code 5.
        Items textColors = new Items(Arrays.asList(getResources().getStringArray(R.array.array_text_color)));
        // With horizontal orientation, a span count of 2 means two rows that scroll sideways.
        colorList.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.HORIZONTAL, false));
        MultiTypeAdapter typeAdapter = new MultiTypeAdapter(textColors);
        typeAdapter.register(String.class, new ColorPickerAdapter(getActivity(), new ColorPickerAdapter.OnColorSelectListener() {
            @Override
            public void onColorSelected(int position, String color) {
                if (listener != null)
                    listener.dispatch(5, color);
            }
        }));
        colorList.setAdapter(typeAdapter);
        fontSizeText = (TextView) rootView.findViewById(R.id.tv_font_size);
        bigIcon = (ImageView) rootView.findViewById(R.id.iv_action_big);
        smallIcon = (ImageView) rootView.findViewById(R.id.iv_action_small);
        boldIcon = (ImageView) rootView.findViewById(R.id.iv_action_bold);
        italicIcon = (ImageView) rootView.findViewById(R.id.iv_action_italic);
        underlineIcon = (ImageView) rootView.findViewById(R.id.iv_action_underline);
        strikeThroughIcon = (ImageView) rootView.findViewById(R.id.iv_action_strikethrough);
        justifyLeftIcon = (ImageView) rootView.findViewById(R.id.iv_action_justify_left);
        justifyRightIcon = (ImageView) rootView.findViewById(R.id.iv_action_justify_right);
        justifyCenterIcon = (ImageView) rootView.findViewById(R.id.iv_action_justify_center);
        indentIcon = (ImageView) rootView.findViewById(R.id.iv_action_indent);
        outdentIcon = (ImageView) rootView.findViewById(R.id.iv_action_outdent);
        bigIcon.setOnClickListener(this);
        smallIcon.setOnClickListener(this);
        boldIcon.setOnClickListener(this);
        italicIcon.setOnClickListener(this);
        underlineIcon.setOnClickListener(this);
        strikeThroughIcon.setOnClickListener(this);
        justifyLeftIcon.setOnClickListener(this);
        justifyRightIcon.setOnClickListener(this);
        justifyCenterIcon.setOnClickListener(this);
        indentIcon.setOnClickListener(this);
        outdentIcon.setOnClickListener(this);
    }

    private void setActiveTint(ImageView imageView) {
        imageView.setColorFilter(getPrimaryColor());
    }

    private void setInactiveTint(ImageView imageView) {
        imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), R.color.tintColor));
    }

    /**
     * A null style leaves every view as it is. The size, indent and outdent buttons get no tint;
     * only the size label shows the number.
     */
    private void updateStyleViews() {
        if (noteStyle != null) {
            fontSizeText.setText(String.valueOf(noteStyle.textSize));
            if (noteStyle.italic == 1)
                setActiveTint(italicIcon);
            else
                setInactiveTint(italicIcon);

            if (noteStyle.bold == 1)
                setActiveTint(boldIcon);
            else
                setInactiveTint(boldIcon);
            if (noteStyle.underline == 1)
                setActiveTint(underlineIcon);
            else
                setInactiveTint(underlineIcon);
            if (noteStyle.strikeThrough == 1)
                setActiveTint(strikeThroughIcon);
            else
                setInactiveTint(strikeThroughIcon);
            // All three alignment icons are reset first, so exactly one is lit for gravity 0
            // (left), 1 (center) or 2 (right) and none for any other value. These gravity numbers
            // differ from the alignment codes sent in onClick.
            setInactiveTint(justifyLeftIcon);
            setInactiveTint(justifyCenterIcon);
            setInactiveTint(justifyRightIcon);
            switch (noteStyle.textGravity) {
                case 0:
                    setActiveTint(justifyLeftIcon);
                    break;
                case 1:
                    setActiveTint(justifyCenterIcon);
                    break;
                case 2:
                    setActiveTint(justifyRightIcon);
                    break;
            }
        }

    }

    public int getPrimaryColor() {
        TypedValue typedValue = new TypedValue();
        // resolveAttribute with resolveRefs true follows references, so data then holds the colour
        // value that colorPrimary resolves to in the activity's theme.
        getActivity().getTheme().resolveAttribute(com.yalantis.ucrop.R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    public void setNoteStyle(NoteStyle noteStyle) {
        this.noteStyle = noteStyle;
        updateStyleViews();
    }

    public void setListener(VarargCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        // Codes sent: 0 bigger, 1 smaller, 2 right, 3 left, 4 center, 6 bold, 7 italic, 8
        // underline, 9 strike-through, 10 indent, 11 outdent; 5 comes from colour picks. Clicks on
        // any other id are ignored.
        switch (v.getId()) {

            case R.id.iv_action_small:
                listener.dispatch(1);
                break;
            case R.id.iv_action_big:
                listener.dispatch(0);
                break;
            case R.id.iv_action_outdent:
                listener.dispatch(11);
                break;
            case R.id.iv_action_indent:
                listener.dispatch(10);
                break;
            case R.id.iv_action_strikethrough:
                listener.dispatch(9);
                break;
            case R.id.iv_action_underline:
                listener.dispatch(8);
                break;
            case R.id.iv_action_italic:
                listener.dispatch(7);
                break;
            case R.id.iv_action_bold:
                listener.dispatch(6);
                break;
            case R.id.iv_action_justify_left:
                listener.dispatch(3);
                break;
            case R.id.iv_action_justify_right:
                listener.dispatch(2);
                break;

            case R.id.iv_action_justify_center:
                listener.dispatch(4);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against the container.
        rootView = inflater.inflate(R.layout.fragment_text_style, null);
        // Views must be found here before setNoteStyle runs, since updateStyleViews uses them
        // without null checks.
        initViews();
        return rootView;
    }
}
