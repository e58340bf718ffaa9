/*
 * Captures the generic type ApiResponse<CommonResponseDataProduct> so that Gson parses a reply's
 * data field as that class instead of a map.
 */
package com.milefen.gaming.toolbox.payment;

import com.google.gson.reflect.TypeToken;
import com.milefen.gaming.toolbox.ApiResponse;
import com.milefen.gaming.toolbox.CommonResponseDataProduct;

class ResponseTypeToken extends TypeToken<ApiResponse<CommonResponseDataProduct>> {
}
