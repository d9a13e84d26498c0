/*
 * Shows the library's folio titles in a plain list and keeps that list current while the view
 * exists. onCreateView builds the adapter, subscribes one handler to the folio map's add and
 * remove signals, and fills the list once. onDestroyView removes the handler from both signals.
 * Each dispatch posts showFolios to the UI thread, and showFolios rebuilds the whole adapter from
 * the model.
 */
package de.obtalor.mammamia;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import de.obtalor.mammamia.library.model.LibraryModel;
import de.obtalor.mammamia.model.Folio;
import de.obtalor.mammamia.signal.Signal;
import de.obtalor.mammamia.utils.concurrent.ThreadUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * The library as a list of folio titles, for when there is no HTML library.
 */
public class NativeLibraryFragment extends Fragment {
    @Inject
    LibraryModel _libraryModel;
    @Inject
    ThreadUtils _threadUtils;

    private ArrayAdapter<String> _adapter;

    private final Signal.Handler<List<Folio>> _foliosChangedHandler = new Signal.Handler<List<Folio>>() {
        @Override
        public void onDispatch(List<Folio> folios) {
            _threadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFolios();
                }
            });
        }
    };

    public NativeLibraryFragment() {
        // Injection runs in the constructor, so both injected fields are set before onCreateView
        // or the signal handler can use them.
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = (ListView) inflater.inflate(R.layout.native_library_fragment, container, false);
        _adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        listView.setAdapter(_adapter);
        // One handler serves both signals because any add or remove leads to a full rebuild. It
        // has to be removed again in onDestroyView, or the model keeps calling into a fragment
        // that has no view.
        _libraryModel.getFolios().getAddSignal().add(_foliosChangedHandler);
        _libraryModel.getFolios().getRemoveSignal().add(_foliosChangedHandler);
        showFolios();
        return listView;
    }

    @Override
    public void onDestroyView() {
        _libraryModel.getFolios().getAddSignal().remove(_foliosChangedHandler);
        _libraryModel.getFolios().getRemoveSignal().remove(_foliosChangedHandler);
        super.onDestroyView();
    }

    private void showFolios() {
        _adapter.clear();
        // The folio list passed to the handler is ignored. Titles come from the map's clone()
        // rather than the live map, so the loop does not walk the map itself while it changes.
        for (Folio folio : _libraryModel.getFolios().clone().values()) {
            _adapter.add(folio.getTitle());
        }
    }
}
