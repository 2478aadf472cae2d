/*
 * Holds one riddle row, its id, question text, answer text and an Integer is_here value, set once
 * in the constructor and read back through getters.
 */
package com.zalvitro.androidapps.wasla;

public class Question {
    Integer _id;
    String question;
    String answer;
    Integer is_here;

    public Question(Integer _id, String question, String answer, Integer is_here) {
        this._id = _id;
        this.question = question;
        this.answer = answer;
        this.is_here = is_here;
    }

    public Integer get_id() {
        return _id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public Integer getIs_here() {
        return is_here;
    }
}
