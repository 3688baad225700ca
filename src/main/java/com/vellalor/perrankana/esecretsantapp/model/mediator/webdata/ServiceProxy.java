/*
 * Declares the single HTTP call the app makes: a POST that sends a DataRequest as the serialized
 * body and decodes the reply into a DataResponse.
 */
package com.vellalor.perrankana.esecretsantapp.model.mediator.webdata;

import com.vellalor.perrankana.esecretsantapp.model.DataRequest;
import com.vellalor.perrankana.esecretsantapp.model.DataResponse;

import retrofit.http.Body;
import retrofit.http.POST;

public interface ServiceProxy {

    /**
     * Relative path that Retrofit joins to the endpoint set on the RestAdapter; the action query
     * parameter is part of this string.
     */
    String SEND_EMAILS = "/admin-ajax.php?action=ssa_send_emails_v2";

    @POST(SEND_EMAILS)
    DataResponse sendEmails(@Body DataRequest dataRequest);
}
