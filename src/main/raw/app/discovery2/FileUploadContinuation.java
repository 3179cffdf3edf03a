/*
 * The fields carry the upload flag, job id, printer and job references, file, size and two network
 * leases for PrintEngine.runPrintJob. invokeSuspend stores the resumed value and sets the sign bit
 * of label. It then calls runPrintJob again with null for every other argument and this object
 * last, so on that call these fields are the only values runPrintJob gets besides result.
 */
package app.discovery2;

import app.ipp.IppEndpoint;
import app.ipp.PrinterAttributes;
import printer.wifi.NetworkLease;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FileUploadContinuation extends i7.c_2 {
    public AtomicBoolean uploading;
    public String jobId;
    public IppEndpoint printerRef;
    public PrinterAttributes jobRef;
    public long fileSize;
    public Object result;
    public int label;
    public Object stateA;
    public Object stateB;
    public Object stateC;
    public File file;
    public NetworkLease primaryImage;
    public NetworkLease secondaryImage;
    public final PrintEngine owner;

    public FileUploadContinuation(PrintEngine owner, i7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.runPrintJob(null, null, this);
    }
}
