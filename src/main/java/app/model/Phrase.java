package app.model;

import java.util.ArrayList;

public class Phrase {

    public String question;
    public ArrayList<String> answers;
    public String answer;
    public boolean visited;

    public Phrase() {
    }

    /**
     * visited starts false here; the answer list is stored as passed, not copied, so the caller and
     * this object share it.
     */
    public Phrase(String question, ArrayList<String> answers, String answer) {
        this.question = question;
        this.answers = answers;
        this.answer = answer;
        this.visited = false;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isVisited() {
        return visited;
    }

    public ArrayList<String> getAnswers(){
        return answers;
    }

    public String getQuestion() {
        return question;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }
}
