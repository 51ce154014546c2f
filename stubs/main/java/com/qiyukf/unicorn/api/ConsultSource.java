/* Stand-in for the Qiyu SDK's consult source: where a customer-service session comes from. */
package com.qiyukf.unicorn.api;

import java.io.Serializable;

public class ConsultSource implements Serializable {
    public final String uri;
    public final String title;
    public final String custom;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
