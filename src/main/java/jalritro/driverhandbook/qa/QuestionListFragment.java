/*
 * Lists the handbook topics and opens a question screen for the one tapped. onCreateView reads the
 * topic names from HandbookDatabase and gives that same list to GroupAdapter. A row click passes
 * through GroupItemClickListener and GroupClickForwarder, which looks up the name by index and
 * calls openQuestions to start QAActivity.
 */
package jalritro.driverhandbook.qa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jalritro.driverhandbook.R;
import jalritro.driverhandbook.main.HandbookDatabase;

import java.util.List;

public class QuestionListFragment extends Fragment {

    private RecyclerView recyclerView;
    GroupAdapter adapter;
    List groups;

    /**
     * An empty public constructor lets the framework recreate the fragment.
     */
    public QuestionListFragment(){}

    public static QuestionListFragment newInstance(){
        return new QuestionListFragment();
    }

    void openQuestions(String category){
        Intent i = new Intent(this.getActivity(),QAActivity.class);
        // This key must match the extra that QAActivity.onCreate reads.
        i.putExtra("qa_category_name",category);
        startActivity(i);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page_qa,container,false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // Runs the query synchronously on the main thread, each time the view is created.
        groups = new HandbookDatabase(this.getActivity()).getTopics();
        adapter = new GroupAdapter(groups);
        adapter.setListener(new GroupClickForwarder(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
}
