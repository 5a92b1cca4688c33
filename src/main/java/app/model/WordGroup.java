/*
 * Holds a question, its answer choices, the correct answer and a country name, with a selected
 * flag that the full constructor starts at false.
 */
package app.model;

import java.util.ArrayList;

public class WordGroup {
    public String countryName;
    public boolean selected;
    public ArrayList<String> answers;
    public String question;
    public String answer;

    public WordGroup(){

    }

    /**
     * The answer list is stored as passed, so the caller and this object share one list. The
     * selected flag begins false until setSelected changes it.
     */
    public WordGroup(String question, ArrayList<String> answers, String answer, String countryName) {
        this.selected = false;
        this.question = question;
        this.answers = answers;
        this.answer = answer;
        this.countryName = countryName;
    }

    public String getAnswer() {
        return answer;
    }

    public String getCountryName() {
        return countryName;
    }

    public boolean isSelected(){
        return selected;
    }

    public ArrayList<String> getAnswers(){
        return answers;
    }

    public String getQuestion() {
        return question;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
