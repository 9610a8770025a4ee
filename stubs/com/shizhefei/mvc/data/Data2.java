// Stand-in for MVCHelper (com.shizhefei.mvc.data.Data2): two values loaded together.
package com.shizhefei.mvc.data;

public class Data2<VALUE1, VALUE2> {

    private final VALUE1 value1;

    private final VALUE2 value2;

    public Data2(VALUE1 value1, VALUE2 value2) {
        this.value1 = value1;
        this.value2 = value2;
    }

    public VALUE1 getValue1() {
        return value1;
    }

    public VALUE2 getValue2() {
        return value2;
    }
}
