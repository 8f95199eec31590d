// Stand-in for the maker's framework response (com.ebaiyihui.framework), which no registry serves: only what the service reads.
package com.ebaiyihui.framework.response;

import lombok.Data;

@Data
public class BaseResponse {

    private boolean success;

    private String msg;
}
