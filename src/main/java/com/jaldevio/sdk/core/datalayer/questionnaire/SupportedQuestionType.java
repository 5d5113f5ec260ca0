/*
 * Maps integer question-type codes to constants; get scans all fifteen in declaration order and
 * returns the match, e.g. get(7) gives NUMERIC while get(0) and any unlisted code such as 99 give
 * UNSUPPORTED.
 */
package com.jaldevio.sdk.core.datalayer.questionnaire;

/**
 * Question types by their Question.QuestionType code. Unknown codes give UNSUPPORTED.
 */
public enum SupportedQuestionType {
    UNSUPPORTED(0), BOOLEAN(1), TEXT(2), TEXT_AREA(3), DATE_TIME(4), NRS_SCALE(5), VRS_SCALE(6), NUMERIC(7),
    SELECT(8), LABEL(9), HEADING(10), SPLASH(11), VAS_SCALE(12), DIMENSION(13), TEMPERATURE(14);

    private final int code;

    SupportedQuestionType(int code) {
        this.code = code;
    }

    public static SupportedQuestionType get(int code) {
        for (SupportedQuestionType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNSUPPORTED;
    }
}
