/*
 * Builds a radio group from a list of question options and keeps its checked button in step with
 * the current answer. setChildrenAndAnswer turns a RadioButtonModel into a click consumer and
 * calls setOptions. setOptions rebuilds the buttons only for a new list, and on every call it
 * works out again which button is checked.
 */
package com.jaldevio.sdk.baselineapp.questionnaires.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jaldevio.sdk.baselineapp.questionnaires.types.select.QuestionOptionModel;
import com.jaldevio.sdk.baselineapp.questionnaires.types.select.RadioButtonModel;
import com.jaldevio.sdk.baselineapp.utils.StringUtils;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * One radio button per option, the one whose value is the answer checked. A tap hands the option's
 * value to the model; binding the answer back only checks, so it never answers again.
 */
public class RadioButtonGroup extends RadioGroup {

    /**
     * The list the buttons were last built from, compared by reference: a different list rebuilds
     * them, while the same list, even if changed in place, does not.
     */
    private List<QuestionOptionModel> options;
    /**
     * Read when a button is tapped, not captured when the button is built, so a new consumer takes
     * effect without a rebuild.
     */
    private IntConsumer onOptionClicked;

    public RadioButtonGroup(Context context) {
        super(context);
    }

    public RadioButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setChildrenAndAnswer(RadioButtonGroup group, List<QuestionOptionModel> options, String answer,
                                            RadioButtonModel model) {
        // A null model gives a null consumer, so taps still check buttons but report nothing.
        group.setOptions(options, answer, model == null ? null : model::onCheckedChanged);
    }

    public void setOptions(List<QuestionOptionModel> options, String answer, IntConsumer onOptionClicked) {
        this.onOptionClicked = onOptionClicked;
        if (options != this.options) {
            this.options = options;
            removeAllViews();
            if (options != null) {
                for (QuestionOptionModel option : options) {
                    RadioButton button = new RadioButton(getContext());
                    button.setText(StringUtils.fromHtmlToSpannable(option.getText()));
                    button.setOnClickListener(view -> {
                        if (this.onOptionClicked != null) {
                            this.onOptionClicked.accept(option.getValue());
                        }
                    });
                    addView(button);
                }
            }
        }
        int checkedId = View.NO_ID;
        // Child i is taken to be option i. There is no break, so with duplicate values the last
        // match wins, and a null answer matches nothing. Example: option value 3 becomes "3" and
        // matches answer "3".
        for (int i = 0; options != null && i < options.size(); i++) {
            if (String.valueOf(options.get(i).getValue()).equals(answer)) {
                checkedId = getChildAt(i).getId();
            }
        }
        if (checkedId == View.NO_ID) {
            clearCheck();
        } else {
            check(checkedId);
        }
    }
}
