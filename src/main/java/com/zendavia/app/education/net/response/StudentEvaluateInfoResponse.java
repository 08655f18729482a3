/*
 * Response whose payload carries two homework size values, a plain one and a complex one, both
 * stored as strings.
 */
package com.zendavia.app.education.net.response;

public class StudentEvaluateInfoResponse extends BaseHttpResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        /**
         * Both sizes are text, not numbers, so callers must parse them and handle null or
         * non-numeric values before any arithmetic.
         */
        private String busyWorkSize;
        private String busyWorkSizeComplex;

        public String getBusyWorkSize() {
            return busyWorkSize;
        }

        public void setBusyWorkSize(String busyWorkSize) {
            this.busyWorkSize = busyWorkSize;
        }

        public String getBusyWorkSizeComplex() {
            return busyWorkSizeComplex;
        }

        public void setBusyWorkSizeComplex(String busyWorkSizeComplex) {
            this.busyWorkSizeComplex = busyWorkSizeComplex;
        }
    }
}
