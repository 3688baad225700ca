/*
 * Sends a DataRequest to the remote service through a Retrofit-built ServiceProxy and returns the
 * decoded DataResponse, turning any failure into a null result.
 */
package com.vellalor.perrankana.esecretsantapp.model.mediator;

import android.content.Context;

import com.vellalor.perrankana.esecretsantapp.model.DataRequest;
import com.vellalor.perrankana.esecretsantapp.model.DataResponse;
import com.vellalor.perrankana.esecretsantapp.model.mediator.webdata.ServiceProxy;

import retrofit.RestAdapter;

public class DataMediator {
    /**
     * Built once for each DataMediator, when the object is created; the RestAdapter supplies the
     * ServiceProxy implementation, and its synchronous method blocks the calling thread until the
     * HTTP reply arrives.
     */
    private ServiceProxy mServiceProxy = new RestAdapter.Builder()
            // The essapp.endpoint system property points the app at another host, such as a stand-in.
            .setEndpoint(System.getProperty("essapp.endpoint", "https://service-host.example/wp-admin"))
            .build()
            .create(ServiceProxy.class)
            ;

    public DataMediator(Context context) {
    }

    /**
     * Every exception from the call, network or conversion, is printed and swallowed, so callers
     * must treat a null result as failure.
     */
    public DataResponse sendEmails(final DataRequest dataRequest) {
        DataResponse dataResponse;
        try {
            dataResponse = mServiceProxy.sendEmails(dataRequest);
        }catch (Exception e){
            e.printStackTrace();
            dataResponse = null;
        }
        return dataResponse;
    }
}
