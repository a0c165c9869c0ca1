/*
 * Holds three operands and two operator characters in public fields that the constructor sets
 * directly, with no checks.
 */
package com.obsalix.sorobanmaster;

public class Exercise3 {

    public int firstNumber, secondNumber, thirdNumber;
    public char operation1, operation2;

    public Exercise3(int firstNumber, int secondNumber, int thirdNumber, char operation1, char operation2) {
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.operation1 = operation1;
        this.operation2 = operation2;
    }
}
