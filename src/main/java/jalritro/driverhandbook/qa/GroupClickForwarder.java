/*
 * Turns a topic index into a topic name by reading the fragment's own groups list, the same list
 * its GroupAdapter shows, and opens that topic's questions.
 */
package jalritro.driverhandbook.qa;

class GroupClickForwarder implements OnGroupClickListener {

    final QuestionListFragment fragment;

    GroupClickForwarder(QuestionListFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onGroupClick(int groupPosition) {
        fragment.openQuestions((String)fragment.groups.get(groupPosition));
    }
}
