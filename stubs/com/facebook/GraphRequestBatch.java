// Stand-in for the Facebook Graph API, a server that is not part of this project: runs each
// request against the in-memory graph, then each request's callback, then the batch's.
package com.facebook;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GraphRequestBatch
{
    public interface Callback
    {
        void onBatchCompleted(GraphRequestBatch batch);
    }

    private final List<GraphRequest> requests;
    private final List<Callback> callbacks = new ArrayList<Callback>();

    public GraphRequestBatch(Collection<GraphRequest> requests)
    {
        this.requests = new ArrayList<GraphRequest>(requests);
    }

    public void addCallback(Callback callback)
    {
        callbacks.add(callback);
    }

    /**
     * Every request and callback runs on the calling thread before this returns, unlike the SDK's
     * executeAsync, which sends the batch in the background.
     */
    public void executeAsync()
    {
        List<GraphResponse> responses = new ArrayList<GraphResponse>();
        for (GraphRequest request : requests)
        {
            responses.add(request.run());
        }
        for (int i = 0; i < requests.size(); i++)
        {
            requests.get(i).callback.onCompleted(responses.get(i));
        }
        for (Callback callback : callbacks)
        {
            callback.onBatchCompleted(this);
        }
    }
}
