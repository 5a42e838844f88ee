package com.evvolin.ApiCall;

import com.evvolin.model.TokenAuthApiModel;

import java.util.Map;

import ri.b_2;

import ti.j_2;
import ti.k_2;
import ti.o_2;
import ti.s_2;

public interface ApiCaller {



    /**
     * The "{tokenAuth}" name must stay spelled the same as the value on the tokenAuth parameter.
     */
    @k_2({"Accept: text/csv",
            "Content-Type: application/json"})
    @o_2("{tokenAuth}")
    b_2<TokenAuthApiModel> getToken(@j_2 Map<String, String> header,
                                  @s_2(value = "tokenAuth",encoded = true) String tokenAuth);
}
