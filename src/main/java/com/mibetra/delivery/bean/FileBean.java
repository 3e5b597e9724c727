/*
 * Bundles a file's path, name, File object and an isTake flag as public fields, all assigned once
 * by the single constructor.
 */
package com.mibetra.delivery.bean;

import java.io.File;

/**
 * 文件bean
 */

public class FileBean {
    public String filePath;
    public String fileName;
    public File file;
    public boolean isTake;

    public FileBean(String filePath, String fileName, File file, boolean isTake) {
        this.filePath = filePath;
        this.fileName = fileName;
        this.file = file;
        this.isTake = isTake;
    }
}
