/*
 * Pairs a URI string with a File. Both start null, and nothing keeps them pointing at the same
 * resource.
 */
package com.im.bean;

import java.io.File;

public class CombinBean {

    private String URI;
    private File file;

    public String getURI() {
        return URI;
    }

    public void setURI(String URI) {
        this.URI = URI;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
